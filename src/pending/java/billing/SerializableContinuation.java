package billing;

import java.io.Serializable;

import Z7.k_2;
import app.tasks2.RemoteConfig;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for RemoteConfig.loadSerialized; service keeps the receiver alive while
 * suspended.
 */
public final class SerializableContinuation extends c_2 {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    public RemoteConfig service;

    public SerializableContinuation(RemoteConfig remoteConfig, c_2 continuationImpl) {
        owner = remoteConfig;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // Sign bit flags a resume so loadSerialized continues from label with this frame.
        label |= Integer.MIN_VALUE;
        Serializable loadSerialized = owner.loadSerialized(this);
        // The suspension marker passes through; a loaded value is wrapped in k_2.
        return loadSerialized == a_2.COROUTINE_SUSPENDED ? loadSerialized : new k_2(loadSerialized);
    }
}
