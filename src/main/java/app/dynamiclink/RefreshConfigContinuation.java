/*
 * Resumes FirebaseManager.refreshRemoteConfig with itself after storing the incoming result and
 * setting the sign bit of state. A suspension marker is passed back unchanged; any other result
 * goes through Results.box.
 */
package app.dynamiclink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class RefreshConfigContinuation extends ContinuationImpl {
    public FirebaseManager manager;
    public Object result;
    public final FirebaseManager host;
    /**
     * The resume step changes only the sign bit, so the lower bits keep their value.
     */
    public int state;

    public RefreshConfigContinuation(FirebaseManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.state |= Integer.MIN_VALUE;
        Object refreshResult = this.host.refreshRemoteConfig(this);
        return refreshResult == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshResult : app.lang.Results.box(refreshResult);
    }
}
