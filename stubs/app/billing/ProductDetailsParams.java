// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, as app.support.DataHolder2 names it.
package app.billing;

import com.android.billingclient.api.ProductDetails;

/** One product of a billing flow. */
public final class ProductDetailsParams {
    public ProductDetails details;
}
