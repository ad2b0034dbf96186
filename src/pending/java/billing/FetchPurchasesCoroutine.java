package billing;

import java.util.List;

import Z7.k_2;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for checkPurchases2; items and repository hold state across a suspension.
 */
public final class FetchPurchasesCoroutine extends c_2 {
    public final PurchaseManager owner;
    public List items;
    public PurchaseManager repository;
    public Object value;
    public int label;

    public FetchPurchasesCoroutine(PurchaseManager purchaseManager, c_2 continuationImpl) {
        owner = purchaseManager;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        value = obj;
        // Flags re-entry so checkPurchases2 resumes with this frame rather than starting over.
        label |= Integer.MIN_VALUE;
        Object checkPurchases2 = owner.checkPurchases2(this);
        // The suspension marker is returned as is; a finished value is wrapped in k_2.
        return checkPurchases2 == a_2.COROUTINE_SUSPENDED ? checkPurchases2 : new k_2(checkPurchases2);
    }
}
