/*
 * Saved state for a suspended call to SuspendHelper.drawTextLabels. The fields keep the helper,
 * view ids, iterator, text and current element between resumes. A finished value is wrapped in
 * kotlin.Result, while the suspension marker is passed through.
 */
package app.highlight;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextLabelContinuation extends ContinuationImpl {
    public SuspendHelper helper;
    public List viewIds;
    public Iterator iterator;
    public String text;
    public Object current;
    public Object result;
    public int label;
    public final SuspendHelper owner;

    public TextLabelContinuation(SuspendHelper helper, ContinuationImpl completion) {
        super(completion);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters drawTextLabels with null arguments and this object as continuation.
        Object value = this.owner.drawTextLabels(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = value;
        } else {
            // Boxes a finished value as Result; the suspension marker is returned unchanged so the
            // caller keeps waiting.
            outcome = new Result(value);
        }
        return outcome;
    }
}
