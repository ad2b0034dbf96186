package billing;

import java.util.Iterator;
import java.util.List;

import d8.d_2;
import f8.c_2;

/**
 * Continuation frame for PurchaseManager.syncPurchases, holding the iterator and list that must
 * survive a suspension.
 */
public final class AcknowledgeCoroutine extends c_2 {
    public Iterator iterator;
    public List items;
    public final PurchaseManager owner;
    public Object result;
    public PurchaseManager repository;
    public int label;

    public AcknowledgeCoroutine(PurchaseManager purchaseManager, d_2 continuation) {
        owner = purchaseManager;
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // The sign bit tells syncPurchases this frame is being resumed, not freshly created.
        label |= Integer.MIN_VALUE;
        return PurchaseManager.syncPurchases(owner, this);
    }
}
