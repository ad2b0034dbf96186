/*
 * Saved state for a suspended call to SuspendHelper.load. On resume it re-enters load and returns
 * the suspension marker unchanged, while any finished value is wrapped in kotlin.Result.
 */
package app.highlight;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendHelper owner;

    public LoadContinuation(SuspendHelper helper, ContinuationImpl completion) {
        super(completion);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null and false arguments and this object as continuation.
        Object value = this.owner.load(null, null, null, false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = value;
        } else {
            // Boxes a finished value so the caller receives a Result object rather than the raw
            // value.
            outcome = new Result(value);
        }
        return outcome;
    }
}
