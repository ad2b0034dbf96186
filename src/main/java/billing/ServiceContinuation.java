/*
 * Resumes RemoteConfig.fetchRemoteConfig after a suspension. It stores the resumed value in result
 * and calls fetchRemoteConfig again with itself as continuation.
 */
package billing;

import app.lang.Results;
import app.tasks2.RemoteConfig;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    public RemoteConfig service;

    public ServiceContinuation(RemoteConfig remoteConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes, so a label of 0 becomes -2147483648 and a label of 2 becomes
        // -2147483646.
        label |= Integer.MIN_VALUE;
        Object fetchRemoteConfig = owner.fetchRemoteConfig(this);
        // Returns the suspension marker untouched, otherwise boxes the result as a Result.
        return fetchRemoteConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchRemoteConfig : Results.box(fetchRemoteConfig);
    }
}
