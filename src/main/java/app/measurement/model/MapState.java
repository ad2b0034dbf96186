/*
 * Holds an immutable snapshot of the map screen: its MapMode, its MeasurementMode, the list of
 * points and the actions value. The constructor requires all four to be non-null. equals compares
 * them in turn, with measurementMode by reference, and hashCode folds the same four in the same
 * order with factor 31.
 */
package app.measurement.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapState {
    /**
     * Although actions is typed Object, the constructor accepts only a List, so it always holds a
     * List.
     */
    public final Object actions;
    public final MapMode mapMode;
    public final MeasurementMode measurementMode;
    /**
     * The list is stored as passed in, so later changes the caller makes to it show through this
     * state, its equality and its hash.
     */
    public final List points;

    public MapState(MapMode mapMode, MeasurementMode measurementMode, List points, List actions) {
        Intrinsics.checkNotNullParameter(mapMode, "mapMode");
        Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(actions, "actions");
        this.mapMode = mapMode;
        this.measurementMode = measurementMode;
        this.points = points;
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapState)) {
            return false;
        }
        MapState mapState = (MapState) obj;
        if (!Intrinsics.areEqual(this.mapMode, mapState.mapMode)) {
            return false;
        }
        if (this.measurementMode != mapState.measurementMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.points, mapState.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, mapState.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example of the fold: with field hashes m, e, p and a, the result is ((m * 31 + e) * 31 +
        // p) * 31 + a.
        return this.actions.hashCode() + ((this.points.hashCode() + ((this.measurementMode.hashCode() + (this.mapMode.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MapState(mapMode=" + this.mapMode + ", measurementMode=" + this.measurementMode + ", points=" + this.points + ", actions=" + this.actions + ")";
    }
}
