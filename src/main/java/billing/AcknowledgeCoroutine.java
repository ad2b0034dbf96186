/*
 * Holds the suspended state for PurchaseManager.syncPurchases. Resuming it stores the resumed
 * value and calls that static method again with the same manager and this continuation.
 */
package billing;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AcknowledgeCoroutine extends ContinuationImpl {
    public Iterator iterator;
    public List items;
    public final PurchaseManager owner;
    public Object result;
    public PurchaseManager repository;
    public int label;

    public AcknowledgeCoroutine(PurchaseManager purchaseManager, Continuation continuation) {
        super(continuation);
        owner = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is set and the lower 31 bits stay as they were, so a label of 1
        // becomes -2147483647.
        label |= Integer.MIN_VALUE;
        // The return value is passed back unboxed, suspension marker included.
        return PurchaseManager.syncPurchases(owner, this);
    }
}
