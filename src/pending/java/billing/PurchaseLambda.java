/*
 * A one-argument function tied to a PurchaseManager, with its behavior chosen by kind. Kind 0
 * renders a key together with the value the manager's offerStore holds for it. Any other kind
 * tests whether a ProductRecord's productId is among the manager's productIds.
 */
package billing;

import app.core2.ProductRecord;
import m8.l_2;
import n8.g_2;

public final class PurchaseLambda implements l_2 {
    public final int kind;
    public final PurchaseManager owner;

    public PurchaseLambda(PurchaseManager purchasemanager, int i) {
        this.kind = i;
        owner = purchasemanager;
    }

    @Override
    public final Object i(Object p0) {
        // The argument must match the kind: a String for kind 0 and a ProductRecord for every
        // other kind, or the cast fails.
        switch (this.kind) {
            case 0:
                return lambda$0(owner, (String) p0);
            default:
                return lambda$1(owner, (ProductRecord) p0);
        }
    }

    private static CharSequence lambda$0(PurchaseManager purchasemanager, String str) {
        g_2.f(str, "it");
        // Example: the key monthly with a stored value of 4 yields "(monthly=4)", and a null value
        // prints as "(monthly=null)".
        return "(" + str + "=" + purchasemanager.offerStore.valueFor(str) + ")";
    }

    private static Boolean lambda$1(PurchaseManager purchasemanager, ProductRecord productRecord) {
        g_2.f(purchasemanager, "$this_runCatching");
        g_2.f(productRecord, "it");
        return Boolean.valueOf(purchasemanager.productIds.contains(productRecord.productId));
    }
}
