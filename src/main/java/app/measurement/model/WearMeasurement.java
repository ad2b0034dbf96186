/*
 * Serializable record of a measurement id, its mode and its list of points, which
 * WearMeasurementSerializer creates while decoding. The static childSerializers array is shared
 * with that serializer, which indexes it by field position. equals compares all three fields, and
 * compares the enum mode by identity.
 */
package app.measurement.model;

import S8.P;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WearMeasurement {
    public static final WearMeasurementCompanion Companion = new WearMeasurementCompanion();

    /**
     * Slots follow field order. Slot 0 is null because id is encoded as a plain string element,
     * slot 1 handles the mode enum, and slot 2 a list whose points each go through
     * CLatLngSerializer.
     */
    public static final KSerializer[] childSerializers = {
            null,
            P.d("com.melralor.gps.area.calculator.model.data.MeasurementMode", MeasurementMode.values()),
            new kotlinx.serialization.internal.ArrayListSerializer(CLatLngSerializer.INSTANCE)
    };

    public final String id;

    public final MeasurementMode measurementMode;

    public final List points;

    /**
     * seen is a presence mask: bit 1 for id, 2 for mode, 4 for points. Example: input with only id
     * and points gives seen 5, and 5 & 7 = 5, so the constructor does not return normally and no
     * partly filled object is built.
     */
    public WearMeasurement(int seen, String str, MeasurementMode measurementMode, List list) {
        // All three fields must have been present in the decoded input.
        if (7 != (seen & 7)) {
            P.f(seen, 7, WearMeasurementSerializer.descriptor);
            throw null;
        }
        this.id = str;
        this.measurementMode = measurementMode;
        this.points = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WearMeasurement)) {
            return false;
        }
        WearMeasurement wearMeasurement = (WearMeasurement) obj;
        return Intrinsics.areEqual(this.id, wearMeasurement.id) && this.measurementMode == wearMeasurement.measurementMode && Intrinsics.areEqual(this.points, wearMeasurement.points);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31: (id*31 + mode)*31 + points.
        return this.points.hashCode() + ((this.measurementMode.hashCode() + (this.id.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WearMeasurement(id=" + this.id + ", measurementMode=" + this.measurementMode + ", points=" + this.points + ")";
    }
}
