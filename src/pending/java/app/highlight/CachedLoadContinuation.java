/*
 * Saved state for a suspended call to SuspendHelper.loadCached. The fields keep the call's values
 * across a suspension, and invokeSuspend re-enters loadCached with this object when the call
 * resumes.
 */
package app.highlight;

import java.util.List;

import app.host.FragmentHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedLoadContinuation extends ContinuationImpl {
    public SuspendHelper helper;
    public String text;
    public List viewIds;
    public boolean cached;
    public Object result;
    public int label;
    public FragmentHost store;
    public final SuspendHelper owner;

    public CachedLoadContinuation(SuspendHelper helper, ContinuationImpl completion) {
        super(completion);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin's coroutine convention, the sign bit in label marks a resumption rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadCached with null and false arguments, passing this object as the
        // continuation.
        return this.owner.loadCached(null, null, null, false, this);
    }
}
