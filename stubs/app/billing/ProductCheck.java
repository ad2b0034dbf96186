// Stand-in for a Play Billing library internal check run over each product of a billing flow, as app.support.DataHolder2 names it.
package app.billing;

import java.util.function.Consumer;

/** Refuses a missing product entry. */
public final class ProductCheck implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
