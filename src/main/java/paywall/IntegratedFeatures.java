/*
 * Wraps a raw list of features as a value type whose equality, hash and text all come from the
 * list.
 */
package paywall;

import java.util.ArrayList;

public final class IntegratedFeatures {

    public final ArrayList features;

    public IntegratedFeatures(ArrayList features) {
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegratedFeatures)) {
            return false;
        }
        IntegratedFeatures other = (IntegratedFeatures) obj;
        // List equality is element by element and order-sensitive, so the same features in another
        // order compare unequal.
        if (!this.features.equals(other.features)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.features.hashCode();
    }

    @Override
    public final String toString() {
        return "Integrated(features=" + this.features + ")";
    }
}
