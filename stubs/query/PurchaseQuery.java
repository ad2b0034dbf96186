// Stand-in for Play Billing's QueryPurchasesParams as the R8-merged app/util/AppHelpersKt names it: the field it reads.
package query;

public class PurchaseQuery {
    public String productType;
}
