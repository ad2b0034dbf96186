package billing;

import Z7.k_2;
import app.tasks2.RemoteConfig;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for RemoteConfig.fetchRemoteConfig; service keeps the receiver across a
 * suspension.
 */
public final class ServiceContinuation extends c_2 {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    public RemoteConfig service;

    public ServiceContinuation(RemoteConfig remoteConfig, c_2 continuationImpl) {
        owner = remoteConfig;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // Sign bit flags a resume so fetchRemoteConfig reuses this frame.
        label |= Integer.MIN_VALUE;
        Object fetchRemoteConfig = owner.fetchRemoteConfig(this);
        // Returns the suspension marker untouched, otherwise wraps the result in k_2.
        return fetchRemoteConfig == a_2.COROUTINE_SUSPENDED ? fetchRemoteConfig : new k_2(fetchRemoteConfig);
    }
}
