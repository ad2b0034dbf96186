/*
 * Resumes FirebaseManager.fetchRemoteConfig with itself as the continuation, after storing the
 * incoming result in the result field.
 */
package app.dynamiclink;

import java.io.Serializable;
import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves state and re-invokes the owner's suspending operation.
public final class FetchConfigContinuation extends ContinuationImpl {
    public FirebaseManager manager;
    public Map configValues;
    public Object result;
    public final FirebaseManager host;
    public int state;

    public FetchConfigContinuation(FirebaseManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so the lower bits of state keep
        // their value.
        this.state |= Integer.MIN_VALUE;
        Object config = this.host.fetchRemoteConfig(this);
        // A suspension marker is passed back unchanged so the caller also suspends; a finished
        // value is wrapped by Results.box.
        return config == CoroutineSingletons.COROUTINE_SUSPENDED ? config : app.lang.Results.box(config);
    }
}
