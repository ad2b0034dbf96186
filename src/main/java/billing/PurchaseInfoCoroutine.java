/*
 * Resumes PurchaseManager.getPurchaseInfo. The resumed value goes into result, label gets its sign
 * bit, and getPurchaseInfo is called with this continuation.
 */
package billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseInfoCoroutine extends ContinuationImpl {
    public final PurchaseManager owner;
    public Object result;
    public PurchaseManager repository;
    public ContinuationImpl firstStep;
    public String key;
    public ContinuationImpl secondStep;
    public ContinuationImpl thirdStep;
    public int label;

    public PurchaseInfoCoroutine(PurchaseManager purchaseManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The return value is handed back as is, with no Results boxing, unlike most of the other
        // billing continuations.
        return owner.getPurchaseInfo(this);
    }
}
