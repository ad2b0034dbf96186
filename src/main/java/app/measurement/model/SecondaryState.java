/*
 * Immutable pair of a measurement and an optional map state, compared by value on both fields.
 * copy$default builds a new instance. Each set bit of its mask makes it take the existing field
 * instead of the argument: bit 1 for the measurement and bit 2 for the map state. The measurement
 * must end up non-null, while mapState may be null.
 */
package app.measurement.model;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryState {
    public final Measurement savedMeasurementWithPoints;
    public final MapState mapState;

    public SecondaryState(Measurement savedMeasurementWithPoints, MapState mapState) {
        this.savedMeasurementWithPoints = savedMeasurementWithPoints;
        this.mapState = mapState;
    }

    /**
     * Example: mask 2 with a new measurement keeps the old mapState and takes the passed
     * measurement. Mask 3 returns a copy equal to secondaryState, and both passed values are
     * ignored.
     */
    public static SecondaryState copy$default(SecondaryState secondaryState, Measurement savedMeasurementWithPoints, MapState mapState, int i) {
        if ((i & 1) != 0) {
            savedMeasurementWithPoints = secondaryState.savedMeasurementWithPoints;
        }
        if ((i & 2) != 0) {
            mapState = secondaryState.mapState;
        }
        // A null source throws NullPointerException here even when the mask reads none of its
        // fields.
        secondaryState.getClass();
        // Throws if the chosen measurement is null, whether it came from the argument or was
        // copied from the source.
        Intrinsics.checkNotNullParameter(savedMeasurementWithPoints, "savedMeasurementWithPoints");
        return new SecondaryState(savedMeasurementWithPoints, mapState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryState)) {
            return false;
        }
        SecondaryState secondaryState = (SecondaryState) obj;
        return Intrinsics.areEqual(this.savedMeasurementWithPoints, secondaryState.savedMeasurementWithPoints) && Intrinsics.areEqual(this.mapState, secondaryState.mapState);
    }

    @Override
    public final int hashCode() {
        // Dereferences the measurement, so it may not be null when hashing; a null mapState hashes as 0.
        return (this.mapState == null ? 0 : this.mapState.hashCode()) + (this.savedMeasurementWithPoints.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SecondaryState(savedMeasurementWithPoints=" + this.savedMeasurementWithPoints + ", mapState=" + this.mapState + ")";
    }
}
