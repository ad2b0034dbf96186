/*
 * Immutable value holding monthly and annual subscription price texts, a price reduction text, two
 * action labels and the PurchaseStatePair they came from. Equality compares all seven fields
 * null-safely. hashCode folds them through Helpers.combine with multiplier 31, and toString labels
 * the value SubscriptionView.
 */
package app.model2;

import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

import paywall.PurchaseStatePair;

public final class SubscriptionPrices {
    public final String annualActionText;
    public final String annualPrice;
    public final String annualPrice2;
    public final String annualPriceReduction;
    public final String monthlyActionText;
    public final String monthlyPrice;
    public final PurchaseStatePair source;

    /**
     * No argument is checked for null here, but hashCode dereferences monthlyPrice, so that field
     * must be non-null for hashing.
     */
    public SubscriptionPrices(String monthlyPrice, String annualPrice, String annualPrice2, String annualPriceReduction, String monthlyActionText, String annualActionText, PurchaseStatePair source) {
        this.monthlyPrice = monthlyPrice;
        this.annualPrice = annualPrice;
        this.annualPrice2 = annualPrice2;
        this.annualPriceReduction = annualPriceReduction;
        this.monthlyActionText = monthlyActionText;
        this.annualActionText = annualActionText;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPrices)) {
            return false;
        }
        SubscriptionPrices subscriptionPrices = (SubscriptionPrices) obj;
        // Intrinsics.areEqual compares null-safely, so two null fields count as equal; the order
        // of checks follows the constructor order.
        return Intrinsics.areEqual(this.monthlyPrice, subscriptionPrices.monthlyPrice) && Intrinsics.areEqual(this.annualPrice, subscriptionPrices.annualPrice) && Intrinsics.areEqual(this.annualPrice2, subscriptionPrices.annualPrice2) && Intrinsics.areEqual(this.annualPriceReduction, subscriptionPrices.annualPriceReduction) && Intrinsics.areEqual(this.monthlyActionText, subscriptionPrices.monthlyActionText) && Intrinsics.areEqual(this.annualActionText, subscriptionPrices.annualActionText) && Intrinsics.areEqual(this.source, subscriptionPrices.source);
    }

    @Override
    public final int hashCode() {
        // Starts from the monthlyPrice hash times 31, then passes the next five fields through
        // Helpers.combine with 31 in constructor order. source is added last and counts as 0 when
        // null. Reordering these steps changes the hash values.
        return Helpers.combine(Helpers.combine(Helpers.combine(Helpers.combine(Helpers.combine(this.monthlyPrice.hashCode() * 31, 31, this.annualPrice), 31, this.annualPrice2), 31, this.annualPriceReduction), 31, this.monthlyActionText), 31, this.annualActionText) + (this.source == null ? 0 : this.source.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled SubscriptionView rather than the class name, so that is the name
        // logs show.
        return "SubscriptionView(monthlyPrice=" + this.monthlyPrice + ", annualPrice=" + this.annualPrice + ", annualPrice2=" + this.annualPrice2 + ", annualPriceReduction=" + this.annualPriceReduction + ", monthlyActionText=" + this.monthlyActionText + ", annualActionText=" + this.annualActionText + ", source=" + this.source + ")";
    }
}
