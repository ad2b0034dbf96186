/*
 * invokeSuspend stores the resumed value, sets the sign bit of labelBits and calls runSuspend
 * again with null arguments and this object. COROUTINE_SUSPENDED is passed back unchanged, and any
 * other result goes through Results.box.
 */
package app.dynamiclink;

/** Continuation state for {@link AnalyticsTracker#runSuspend}. */
public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AnalyticsTracker tracker;
    public Object result;
    public int labelBits;
    public final AnalyticsTracker helper;

    public ResumableCall(AnalyticsTracker analyticsTracker, kotlin.coroutines.jvm.internal.ContinuationImpl continuationBase) {
        super(continuationBase);
        this.helper = analyticsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object runSuspend = this.helper.runSuspend(null, null, this);
        if (runSuspend == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runSuspend;
        }
        return app.lang.Results.box(runSuspend);
    }
}
