// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams, as app.support.DataHolder2 names it.
package app.billingparams;

/** The old purchase a subscription update replaces. */
public final class UpdateParams {
    public final int kind;
    public String token;

    public UpdateParams(int kind) {
        this.kind = kind;
    }
}
