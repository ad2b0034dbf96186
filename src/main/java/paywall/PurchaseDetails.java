/*
 * Bundles billing product details with an optional subscription offer and an optional purchase as
 * one value. Only the product details are checked for null, and equality compares all three fields
 * with null-aware checks.
 */
package paywall;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDetails {

    public final ProductDetails productDetails;
    public final SubscriptionOfferDetails offerDetails;
    public final Purchase purchase;

    public PurchaseDetails(ProductDetails productDetails, SubscriptionOfferDetails offerDetails, Purchase purchase) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        this.productDetails = productDetails;
        // Offer and purchase are stored as given and may be null.
        this.offerDetails = offerDetails;
        this.purchase = purchase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseDetails)) {
            return false;
        }
        PurchaseDetails other = (PurchaseDetails) obj;
        if (!Intrinsics.areEqual(this.productDetails, other.productDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerDetails, other.offerDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchase, other.purchase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine in the 31-multiplier pattern: product first, then offer, then purchase.
        int hashCode = (this.offerDetails.hashCode() + (this.productDetails.hashCode() * 31)) * 31;
        Purchase purchase = this.purchase;
        // A missing purchase adds 0; a present one adds the hash of its original JSON string
        // rather than of the Purchase object.
        return hashCode + (purchase == null ? 0 : purchase.getOriginalJson().hashCode());
    }

    @Override
    public final String toString() {
        return "MOffer(productDetails=" + this.productDetails + ", offerDetails=" + this.offerDetails + ", purchase=" + this.purchase + ")";
    }
}
