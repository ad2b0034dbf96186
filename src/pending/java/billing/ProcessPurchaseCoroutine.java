package billing;

import Z7.k_2;
import app.coroutine.a_2;
import f8.c_2;

/**
 * Continuation frame for processPurchase; on resume the arguments are null because the saved frame
 * supplies them.
 */
public final class ProcessPurchaseCoroutine extends c_2 {
    public final PurchaseManager owner;
    public Object result;
    public int label;

    public ProcessPurchaseCoroutine(PurchaseManager purchaseManager, c_2 continuationImpl) {
        owner = purchaseManager;
        super(continuationImpl);
    }

    @Override
    public final Object n(Object obj) {
        result = obj;
        // The sign bit makes processPurchase treat this call as a resume.
        label |= Integer.MIN_VALUE;
        Object processPurchase = owner.processPurchase(null, null, null, this);
        return processPurchase == a_2.COROUTINE_SUSPENDED ? processPurchase : new k_2(processPurchase);
    }
}
