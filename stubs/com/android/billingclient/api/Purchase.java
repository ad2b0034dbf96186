// Stand-in for Play Billing's Purchase: only the members the app calls. Purchases exist only where a
// test sets them through BillingClient.setTestPurchases.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private boolean acknowledged;

    /**
     * Takes the fields directly, unlike Play Billing's constructor, which parses JSON and a
     * signature.
     */
    public Purchase(String packageName, String productId, String purchaseToken, boolean acknowledged) {
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public List<String> getSkus() {
        return getProducts();
    }

    /**
     * Always PURCHASED and never PENDING, unlike Play Billing, which reads the state from the
     * purchase JSON.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public String getOriginalJson() {
        return "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\""
                + purchaseToken + "\",\"purchaseState\":0,\"acknowledged\":" + acknowledged + "}";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Purchase && getOriginalJson().equals(((Purchase) other).getOriginalJson());
    }

    @Override
    public int hashCode() {
        return getOriginalJson().hashCode();
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + getOriginalJson();
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
