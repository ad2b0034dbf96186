/*
 * Re-enters FirebaseManager.makePlayServicesAvailable with a null first argument and itself, after
 * saving the resumed result and setting the sign bit of state.
 */
package app.dynamiclink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class InitContinuation extends ContinuationImpl {
    public FirebaseManager manager;
    public Object result;
    public final FirebaseManager host;
    public int state;

    public InitContinuation(FirebaseManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.state |= Integer.MIN_VALUE;
        // The host's return value is passed back as is, whether or not it is the suspension
        // marker.
        return host.makePlayServicesAvailable(null, this);
    }
}
