// Stand-in for Play Billing's BillingResult as the R8-merged app/util/AppHelpersKt names it: only its type.
package billing;

public class BillingResponse {
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
