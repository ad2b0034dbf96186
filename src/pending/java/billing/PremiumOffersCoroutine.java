package billing;

import Z7.k_2;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for getOfferPair; result holds the value it is resumed with.
 */
public final class PremiumOffersCoroutine extends c_2 {
    public final PurchaseManager owner;
    public Object result;
    public int label;

    public PremiumOffersCoroutine(PurchaseManager purchaseManager, c_2 continuationImpl) {
        owner = purchaseManager;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // The sign bit marks a resume so getOfferPair continues from label.
        label |= Integer.MIN_VALUE;
        Object offerPair = owner.getOfferPair(this);
        return offerPair == a_2.COROUTINE_SUSPENDED ? offerPair : new k_2(offerPair);
    }
}
