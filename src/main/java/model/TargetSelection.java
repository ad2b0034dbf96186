/*
 * Value type for the profile line: equality and hash cover bearing, start and end together, so
 * selections differing in any one of them are distinct.
 */
package model;

import app.location.model.LatLng2;

import java.util.Objects;

/** The elevation profile's line: from start along bearing (degrees) to end. */
public final class TargetSelection {
    public final double bearing;
    public final LatLng2 start;
    public final LatLng2 end;

    public TargetSelection(double bearing, LatLng2 start, LatLng2 end) {
        this.bearing = bearing;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TargetSelection)) return false;
        TargetSelection that = (TargetSelection) other;
        // Double.compare makes two NaN bearings equal; start and end must not be null, since their
        // equals is called directly.
        return Double.compare(bearing, that.bearing) == 0 && start.equals(that.start) && end.equals(that.end);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes bearing, so the hash agrees with the Double.compare used in equals.
        return Objects.hash(bearing, start, end);
    }

    @Override
    public String toString() {
        return "TargetSelection(bearing=" + bearing + ", start=" + start + ", end=" + end + ")";
    }
}
