package app.ui2;

import app.billing.AppUtils;
import app.location.model.LocationResult;
import coroutines.context.d_2;
import app.coroutines.c_2;

/**
 * Continuation state for the suspending {@link AppUtils#refreshState} call.
 */
public final class SuspendState extends c_2 {

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Setting the sign bit marks this state as resumed before re-entering refreshState with
        // it.
        this.resumeFlags |= Integer.MIN_VALUE;
        return AppUtils.refreshState(null, false, this);
    }

    public LocationResult context2;
    public Object result;
    public int resumeFlags;

    public SuspendState(d_2 completion) {
        super(completion);
    }
}
