/*
 * Resumes PurchaseManager.checkPurchases2 after a suspension. It stores the resumed value in the
 * value field and calls checkPurchases2 again with itself.
 */
package billing;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPurchasesCoroutine extends ContinuationImpl {
    public final PurchaseManager owner;
    public List items;
    public PurchaseManager repository;
    public Object value;
    public int label;

    public FetchPurchasesCoroutine(PurchaseManager purchaseManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // Only the sign bit is set, so a label of 0 becomes Integer.MIN_VALUE and any lower bits
        // are kept.
        label |= Integer.MIN_VALUE;
        Object checkPurchases2 = owner.checkPurchases2(this);
        // COROUTINE_SUSPENDED is returned as is so the caller also suspends; any other value is
        // boxed by Results.box.
        return checkPurchases2 == CoroutineSingletons.COROUTINE_SUSPENDED ? checkPurchases2 : app.lang.Results.box(checkPurchases2);
    }
}
