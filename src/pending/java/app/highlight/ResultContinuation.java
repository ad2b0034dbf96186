/*
 * Saved state for a suspended call to SuspendHelper.computeResult; invokeSuspend flags the label
 * and re-enters it with this object.
 */
package app.highlight;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;

    public ResultContinuation(SuspendHelper helper, ContinuationImpl completion) {
        super(completion);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // No other saved values are passed; computeResult receives only this continuation.
        return this.owner.computeResult(this);
    }
}
