/*
 * Keeps the result and flags of a suspended refreshState call; on resumption it stores the result,
 * sets the top bit of resumeFlags and re-enters refreshState with null and false, passing itself.
 */
package app.ui2;

import app.billing.AppUtils;
import app.location.model.LocationResult;
import kotlin.coroutines.Continuation;
import app.coroutines.BaseContinuation;

/**
 * Continuation state for the suspending {@link AppUtils#refreshState} call.
 */
public final class SuspendState extends BaseContinuation {

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return AppUtils.refreshState(null, false, this);
    }

    public LocationResult context2;
    public Object result;
    public int resumeFlags;

    public SuspendState(Continuation completion) {
        super(completion);
    }
}
