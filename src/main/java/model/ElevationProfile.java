package model;

import java.util.ArrayList;

/**
 * The heights (metres) of the points along the elevation route; a point whose elevation tile is not
 * loaded yet counts 0, and hasMissingElevation then tells that tiles are still to be loaded.
 */
public final class ElevationProfile {
    public final ArrayList elevations;
    public final boolean hasMissingElevation;

    public ElevationProfile(ArrayList elevations, boolean hasMissingElevation) {
        this.elevations = elevations;
        this.hasMissingElevation = hasMissingElevation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ElevationProfile)) return false;
        ElevationProfile that = (ElevationProfile) other;
        // Lists are compared element by element, so two profiles with the same heights are equal.
        // Elevations must not be null.
        return hasMissingElevation == that.hasMissingElevation && elevations.equals(that.elevations);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, e.g. list hash h with missing elevation gives h * 31
        // + 1.
        return elevations.hashCode() * 31 + (hasMissingElevation ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ElevationProfile(elevations=" + elevations + ", hasMissingElevation=" + hasMissingElevation + ")";
    }
}
