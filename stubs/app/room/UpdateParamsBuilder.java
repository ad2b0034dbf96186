// Stand-in for Play Billing's SubscriptionUpdateParams.Builder, as app.support.DataHolder2 names it.
package app.room;

/** What a subscription update was given. */
public final class UpdateParamsBuilder {
    public String purchaseToken;
    public boolean tokenOptional;
}
