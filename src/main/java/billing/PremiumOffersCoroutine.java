/*
 * Resumes PurchaseManager.getOfferPair. Each resume stores the incoming value, sets the sign bit
 * of label and calls getOfferPair again with this continuation; the suspension marker is returned
 * unchanged and a finished value is boxed with Results.box.
 */
package billing;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PremiumOffersCoroutine extends ContinuationImpl {
    public final PurchaseManager owner;
    public Object result;
    public int label;

    public PremiumOffersCoroutine(PurchaseManager purchaseManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The lower bits are kept, so a label of 3 becomes -2147483645.
        label |= Integer.MIN_VALUE;
        Object offerPair = owner.getOfferPair(this);
        return offerPair == CoroutineSingletons.COROUTINE_SUSPENDED ? offerPair : app.lang.Results.box(offerPair);
    }
}
