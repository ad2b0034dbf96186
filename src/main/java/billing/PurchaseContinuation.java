/*
 * Resumes RemoteConfig.acknowledgePurchase after a suspension. It saves the resumed value, sets
 * the sign bit of label, and calls acknowledgePurchase with a null first argument and itself as
 * continuation.
 */
package billing;

import app.lang.Results;
import app.tasks2.RemoteConfig;
import com.android.billingclient.api.Purchase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    /**
     * Not written by this class; invokeSuspend reads and writes only result and label.
     */
    public Purchase purchase;

    public PurchaseContinuation(RemoteConfig remoteConfig, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = remoteConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The low bits are left as they were, so a label of 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        Object acknowledgePurchase = owner.acknowledgePurchase(null, this);
        // Suspension marker passes through; any completed value is boxed as a Result.
        return acknowledgePurchase == CoroutineSingletons.COROUTINE_SUSPENDED ? acknowledgePurchase : Results.box(acknowledgePurchase);
    }
}
