// Stand-in for Play Billing's ProductDetails: only the members the app calls. Equality and hash
// follow the product's JSON, as in the real class.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    /** The product's name; this stand-in's products are named by their id. */
    public String getName() {
        return productId;
    }

    /**
     * Always subs here, whatever type was queried; Play Billing reports the product's own type.
     */
    public String getProductType() {
        return BillingClient.ProductType.SUBS;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    /**
     * Built from the id and the first offer's first pricing phase only, so an empty offer list
     * throws here, while Play Billing compares its stored JSON.
     */
    private String json() {
        PricingPhase phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
        return "{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"billingPeriod\":\"" + phase.getBillingPeriod()
                + "\",\"priceAmountMicros\":" + phase.getPriceAmountMicros() + "}";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDetails && json().equals(((ProductDetails) other).json());
    }

    @Override
    public int hashCode() {
        return json().hashCode();
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json() + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String currencyCode;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String currencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.currencyCode = currencyCode;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return currencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        /**
         * Always a dollar sign with two decimals, so 2,990,000 micros gives $2.99; Play Billing
         * returns the store's formatted string.
         */
        public String getFormattedPrice() {
            return String.format(java.util.Locale.US, "$%.2f", priceAmountMicros / 1_000_000.0);
        }
    }
}
