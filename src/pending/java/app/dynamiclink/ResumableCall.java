package app.dynamiclink;

/** Continuation state for {@link AnalyticsTracker#runSuspend}. */
public final class ResumableCall extends f8.c_2 {
    public AnalyticsTracker tracker;
    public Object result;
    public int labelBits;
    public final AnalyticsTracker helper;

    public ResumableCall(AnalyticsTracker analyticsTracker, f8.c_2 continuationBase) {
        super(continuationBase);
        this.helper = analyticsTracker;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed, so runSuspend reuses this object rather
        // than starting a new call.
        this.labelBits |= Integer.MIN_VALUE;
        Object runSuspend = this.helper.runSuspend(null, null, this);
        if (runSuspend == e8.a_2.COROUTINE_SUSPENDED) {
            return runSuspend;
        }
        // A finished call's value is wrapped in a result holder before returning.
        return new Z7.k_2(runSuspend);
    }
}
