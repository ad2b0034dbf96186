/*
 * Value type pairing a stored distance unit with the fixed default latitude/longitude unit, which
 * is never stored and only appears in hashCode and toString.
 */
package units;

import app.location.model.MDistanceType;
import geo.LatLngUnit;

/**
 * Measurement units; the latitude/longitude unit is always {@code LatLngUnit.Default}.
 */
public final class MeasurementUnits {
    public final MDistanceType distanceUnit;

    public MeasurementUnits(MDistanceType mDistanceUnit) {
        this.distanceUnit = mDistanceUnit;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeasurementUnits)) return false;
        MeasurementUnits otherCasted = (MeasurementUnits) other;
        // Only the distance unit takes part in equality, compared by reference with ==.
        return this.distanceUnit == otherCasted.distanceUnit;
    }


    @Override
    public final int hashCode() {
        // The constant default unit is hashed first, so it shifts every hash equally and keeps
        // hashCode consistent with equals; distanceUnit must be non-null here.
        int hash = LatLngUnit.Default.hashCode();
        hash = hash * 31 + distanceUnit.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MeasurementUnits(");
        sb.append("latLngUnit=" + LatLngUnit.Default);
        sb.append(", distanceUnit=" + distanceUnit);
        sb.append(')');
        return sb.toString();
    }
}
