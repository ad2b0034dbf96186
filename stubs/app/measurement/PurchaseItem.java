// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.measurement;

import app.core2.ProductDetail;
import app.core2.ProductDetailsGroup;
import com.android.billingclient.api.Purchase;

public final class PurchaseItem {
    public PurchaseItem(ProductDetailsGroup details, ProductDetail offer, Purchase purchase) {
    }
}
