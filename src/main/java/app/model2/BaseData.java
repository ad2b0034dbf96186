/*
 * Immutable display item wrapping one non-null paywall Feature; equality, hash code and text all
 * come from that feature alone.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import paywall.Feature;

public final class BaseData implements DisplayItem {
    public final Feature feature;

    public BaseData(Feature feature) {
        // A null feature throws here at construction, so hashCode can call feature.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(feature, "feature");
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseData)) {
            return false;
        }
        BaseData baseData = (BaseData) obj;
        return Intrinsics.areEqual(this.feature, baseData.feature);
    }

    @Override
    public final int hashCode() {
        return this.feature.hashCode();
    }

    @Override
    public final String toString() {
        return "BaseData(feature=" + this.feature + ")";
    }
}
