/*
 * Saved state for a suspended call to SuspendHelper.iterateMarkers, keeping the iterator between
 * resumes. invokeSuspend re-enters iterateMarkers with this object.
 */
package app.highlight;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Object result;
    public Iterator iterator;
    public int label;
    public final SuspendHelper owner;

    public IteratorContinuation(SuspendHelper helper, ContinuationImpl completion) {
        super(completion);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null arguments; the flagged label marks this as a resumption.
        return this.owner.iterateMarkers(null, null, this);
    }
}
