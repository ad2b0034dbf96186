/*
 * Wraps one Feature as a feature-list row; equality and hash follow only the wrapped feature.
 */
package app.ui.rows;

import java.util.Objects;

import paywall.Feature;

/** One premium feature of the feature list (billing_feature_data_item). */
public final class ItemRow implements Row {
    public final Feature item;

    public ItemRow(Feature item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        // Two rows are equal when they wrap equal features, and two null features also count as
        // equal.
        return other instanceof ItemRow && Objects.equals(item, ((ItemRow) other).item);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item);
    }
}
