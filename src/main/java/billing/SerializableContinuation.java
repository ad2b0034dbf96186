/*
 * Resumes RemoteConfig.loadSerialized. Each resume saves the incoming value in result, sets the
 * sign bit of label, and calls loadSerialized again with this continuation.
 */
package billing;

import java.io.Serializable;

import app.lang.Results;
import app.tasks2.RemoteConfig;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerializableContinuation extends ContinuationImpl {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    /**
     * service is not written here; invokeSuspend uses only owner, result and label.
     */
    public RemoteConfig service;

    public SerializableContinuation(RemoteConfig remoteConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The lower bits are kept, so a label of 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        Object loadSerialized = owner.loadSerialized(this);
        // The suspension marker passes through; a loaded value is boxed as a Result.
        return loadSerialized == CoroutineSingletons.COROUTINE_SUSPENDED ? loadSerialized : Results.box(loadSerialized);
    }
}
