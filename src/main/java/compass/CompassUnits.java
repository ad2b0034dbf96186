package compass;

import app.location.model.MDistanceType;

/** The distance unit the compass library shows distances in (metres or feet, by the app's unit mode). */
public final class CompassUnits {
    /**
     * Part of equals and hashCode; hashCode needs it non-null.
     */
    public final MDistanceType distanceUnit;

    public CompassUnits(MDistanceType distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CompassUnits && ((CompassUnits) obj).distanceUnit == this.distanceUnit);
    }

    @Override
    public int hashCode() {
        // Equal units give equal hashes, as equals requires.
        return this.distanceUnit.hashCode();
    }

    @Override
    public String toString() {
        return "CompassUnits(distanceUnit=" + this.distanceUnit + ")";
    }
}
