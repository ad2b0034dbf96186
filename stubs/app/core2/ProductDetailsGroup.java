// Stand-in: the shape of a receiver that app/features/FeatureLambda (an R8-merged Function1) reads in a kind
// nothing in this build constructs; only the members that kind reads, so the merged class compiles.
package app.core2;

import java.util.List;

public final class ProductDetailsGroup {
    public List items;
    public String productId;

    public String getProductId() {
        return productId;
    }
}
