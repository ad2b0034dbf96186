/*
 * Holds the elevation chart's input as an immutable value with field-by-field equality, so two
 * charts built from the same heights, length and units compare and hash equal.
 */
package model;

import app.location.model.MDistanceType;

import java.util.List;
import java.util.Objects;

/**
 * What the elevation chart draws: the heights (metres) of evenly spaced points along the profile,
 * the profile's length (metres), and the units its distance and height labels use.
 */
public final class ChartData {
    /**
     * Raw List compared with its own equals, so it must not be null, and two charts are equal only
     * when their heights match element by element in the same order.
     */
    public final List elevations;
    public final double totalDistance;
    public final MDistanceType distanceUnit;
    public final MDistanceType elevationUnit;

    public ChartData(List elevations, double totalDistance, MDistanceType distanceUnit, MDistanceType elevationUnit) {
        this.elevations = elevations;
        this.totalDistance = totalDistance;
        this.distanceUnit = distanceUnit;
        this.elevationUnit = elevationUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChartData)) return false;
        ChartData that = (ChartData) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; the
        // units are compared by reference with ==.
        return Double.compare(totalDistance, that.totalDistance) == 0 && elevations.equals(that.elevations)
                && distanceUnit == that.distanceUnit && elevationUnit == that.elevationUnit;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes totalDistance, so its hash follows Double.hashCode, which separates
        // 0.0 from -0.0 just as Double.compare does in equals.
        return Objects.hash(elevations, totalDistance, distanceUnit, elevationUnit);
    }

    @Override
    public String toString() {
        return "ChartData(elevations=" + elevations + ", totalDistance=" + totalDistance + ", distanceUnit="
                + distanceUnit + ", elevationUnit=" + elevationUnit + ")";
    }
}
