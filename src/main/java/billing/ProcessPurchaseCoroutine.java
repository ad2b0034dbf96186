/*
 * Resumes PurchaseManager.processPurchase, calling it with null for its three leading arguments
 * and this continuation last, after saving the resumed value in result.
 */
package billing;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessPurchaseCoroutine extends ContinuationImpl {
    public final PurchaseManager owner;
    public Object result;
    public int label;

    public ProcessPurchaseCoroutine(PurchaseManager purchaseManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit keeps the low bits, so a label of 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        Object processPurchase = owner.processPurchase(null, null, null, this);
        // A COROUTINE_SUSPENDED return passes straight through; a finished value is boxed with
        // Results.box.
        return processPurchase == CoroutineSingletons.COROUTINE_SUSPENDED ? processPurchase : app.lang.Results.box(processPurchase);
    }
}
