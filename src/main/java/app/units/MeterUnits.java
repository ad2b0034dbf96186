/*
 * Holds two distance-type units as one comparable value: one for distances along a route and one
 * for heights.
 */
package app.units;

import app.location.model.MDistanceType;

import java.util.Objects;

/** The elevation screen's units: one for distances along the route, one for heights. */
public final class MeterUnits {
    public final MDistanceType distanceUnit;
    public final MDistanceType elevationUnit;

    public MeterUnits(MDistanceType distanceUnit, MDistanceType elevationUnit) {
        this.distanceUnit = distanceUnit;
        this.elevationUnit = elevationUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeterUnits)) return false;
        MeterUnits that = (MeterUnits) other;
        // Uses identity, so two MeterUnits are equal only when each field holds the very same unit
        // object.
        return distanceUnit == that.distanceUnit && elevationUnit == that.elevationUnit;
    }

    @Override
    public int hashCode() {
        // Hashes both units in field order, so the hash agrees with equals.
        return Objects.hash(distanceUnit, elevationUnit);
    }

    @Override
    public String toString() {
        return "MeterUnits(distanceUnit=" + distanceUnit + ", elevationUnit=" + elevationUnit + ")";
    }
}
