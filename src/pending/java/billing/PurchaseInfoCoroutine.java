package billing;

import f8.c_2;

/**
 * Continuation frame for getPurchaseInfo, keeping the key and three intermediate steps alive
 * across suspensions.
 */
public final class PurchaseInfoCoroutine extends c_2 {
    public final PurchaseManager owner;
    public Object result;
    public PurchaseManager repository;
    public b8.c_2 firstStep;
    public String key;
    public b8.c_2 secondStep;
    public b8.c_2 thirdStep;
    public int label;

    public PurchaseInfoCoroutine(PurchaseManager purchaseManager, c_2 continuationImpl) {
        owner = purchaseManager;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // Sign bit signals a resume so getPurchaseInfo picks up this frame's saved state.
        label |= Integer.MIN_VALUE;
        return owner.getPurchaseInfo(this);
    }
}
