/*
 * Resumes FirebaseManager.fetchUserId with a null first argument and itself, after saving the
 * result and setting the sign bit of state. The suspension marker passes through, and any finished
 * value is wrapped in Z7.k_2.
 */
package app.dynamiclink;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class UserIdContinuation extends ContinuationImpl {
    public Object result;
    public final FirebaseManager host;
    public int state;

    public UserIdContinuation(FirebaseManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.state |= Integer.MIN_VALUE;
        Object fetchResult = host.fetchUserId(null, this);
        return fetchResult == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchResult : new Z7.k_2(fetchResult);
    }
}
