/*
 * Immutable pair of the map mode and the measurement mode, used as a value. The constructor
 * rejects null for either part. equals compares mapMode with equals and measurementMode by
 * reference, and hashCode computes mapMode.hashCode() * 31 + measurementMode.hashCode(), so equal
 * instances hash alike.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import app.measurement.model.MapMode;
import app.measurement.model.MeasurementMode;

public final class ModeState {
    public final MapMode mapMode;
    public final MeasurementMode measurementMode;

    public ModeState(MapMode mapMode, MeasurementMode measurementMode) {
        Intrinsics.checkNotNullParameter(mapMode, "mapMode");
        Intrinsics.checkNotNullParameter(measurementMode, "measurementMode");
        this.mapMode = mapMode;
        this.measurementMode = measurementMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModeState)) {
            return false;
        }
        ModeState modeState = (ModeState) obj;
        return Intrinsics.areEqual(this.mapMode, modeState.mapMode) && this.measurementMode == modeState.measurementMode;
    }

    @Override
    public final int hashCode() {
        return this.measurementMode.hashCode() + (this.mapMode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Mode(mapMode=" + this.mapMode + ", measurementMode=" + this.measurementMode + ")";
    }
}
