package billing;

import Z7.k_2;
import app.tasks2.RemoteConfig;
import com.android.billingclient.api.Purchase;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for RemoteConfig.acknowledgePurchase, keeping the purchase across a
 * suspension.
 */
public final class PurchaseContinuation extends c_2 {
    public int label;
    public final RemoteConfig owner;
    public Object result;
    public Purchase purchase;

    public PurchaseContinuation(RemoteConfig remoteConfig, c_2 continuationImpl) {
        owner = remoteConfig;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The null purchase is passed on resume only; the saved frame carries the real state,
        // flagged by the sign bit.
        Object acknowledgePurchase = owner.acknowledgePurchase(null, this);
        // Suspension marker passes through; any completed value is wrapped in k_2.
        return acknowledgePurchase == a_2.COROUTINE_SUSPENDED ? acknowledgePurchase : new k_2(acknowledgePurchase);
    }
}
