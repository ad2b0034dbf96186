// Stand-in for Play Billing's internal result constants as the R8-merged app/util/AppHelpersKt names them.
package billing;

public final class BillingResponses {
    public static final BillingResponse disconnected = new BillingResponse(-1);
    public static final BillingResponse invalidProductType = new BillingResponse(5);
}
