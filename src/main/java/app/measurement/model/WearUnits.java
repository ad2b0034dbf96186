/*
 * Serializable unit settings: a set of distance unit types, a set of area unit types, a unit mode
 * and a minimum distance for adding a point. The masked constructor is the one WearUnitsSerializer
 * calls while decoding, and it checks that every field was present. The four-argument constructor
 * builds an instance directly with no check. The static childSerializers array is indexed by field
 * position and shared with the serializer.
 */
package app.measurement.model;

import S8.P;

import kotlinx.serialization.KSerializer;

import app.location.model.MDistanceType;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class WearUnits {
    public static final WearUnitsCompanion Companion = new WearUnitsCompanion();

    public static final KSerializer[] childSerializers;

    public final Set<MDistanceType> distanceUnitTypes;

    public final Set<AreaUnit> areaUnitTypes;

    public final UnitMode unitMode;

    public final double minDistanceToAddPoint;

    static {
        // Slots 0 and 1 decode sets of enum values into a LinkedHashSet, which keeps the encoded
        // order. Slot 2 handles the UnitMode enum. Slot 3 stays null because the double is encoded
        // directly.
        KSerializer[] endpointArr = new KSerializer[4];
        MDistanceType[] distanceUnitArrValues = MDistanceType.values();
        endpointArr[0] = new kotlinx.serialization.internal.LinkedHashSetSerializer(P.d("com.quanoria.android.apps.location.lib.android.models.MDistanceType", distanceUnitArrValues));
        endpointArr[1] = new kotlinx.serialization.internal.LinkedHashSetSerializer(P.d("com.melralor.gps.area.calculator.model.data.AreaUnit", AreaUnit.values()));
        endpointArr[2] = P.d("com.melralor.gps.area.calculator.model.data.UnitMode", UnitMode.values());
        endpointArr[3] = null;
        childSerializers = endpointArr;
    }

    /**
     * Mask bits are 1 for distance types, 2 for area types, 4 for the mode and 8 for the minimum
     * distance. Example: input without the minimum distance gives seen 7, and 7 & 15 = 7, so
     * decoding fails instead of falling back to 0.0.
     */
    public WearUnits(int seen, Set set, Set set2, UnitMode unitMode, double d) {
        // All four fields must have been present in the decoded input.
        if (15 != (seen & 15)) {
            P.f(seen, 15, WearUnitsSerializer.descriptor);
            throw null;
        }
        this.distanceUnitTypes = set;
        this.areaUnitTypes = set2;
        this.unitMode = unitMode;
        this.minDistanceToAddPoint = d;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WearUnits)) {
            return false;
        }
        WearUnits wearUnits = (WearUnits) other;
        // Double.compare is used rather than ==, so two NaN values count as equal and 0.0 differs
        // from -0.0. This matches hashCode, which is built from doubleToLongBits.
        return Intrinsics.areEqual(this.distanceUnitTypes, wearUnits.distanceUnitTypes) && Intrinsics.areEqual(this.areaUnitTypes, wearUnits.areaUnitTypes) && this.unitMode == wearUnits.unitMode && Double.compare(this.minDistanceToAddPoint, wearUnits.minDistanceToAddPoint) == 0;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.unitMode.hashCode() + ((this.areaUnitTypes.hashCode() + (this.distanceUnitTypes.hashCode() * 31)) * 31)) * 31;
        // Folds the 64-bit pattern into an int by xoring its high and low halves, the same way
        // Double.hashCode does.
        long jDoubleToLongBits = Double.doubleToLongBits(this.minDistanceToAddPoint);
        return iHashCode + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)));
    }

    @Override
    public final String toString() {
        return "WearUnits(distanceUnitTypes=" + this.distanceUnitTypes + ", areaUnitTypes=" + this.areaUnitTypes + ", unitMode=" + this.unitMode + ", minDistanceToAddPoint=" + this.minDistanceToAddPoint + ")";
    }

    /**
     * Stores its arguments with no presence or null check. hashCode requires the two sets and
     * unitMode to be non-null.
     */
    public WearUnits(Set set, Set set2, UnitMode unitMode, double d) {
        this.distanceUnitTypes = set;
        this.areaUnitTypes = set2;
        this.unitMode = unitMode;
        this.minDistanceToAddPoint = d;
    }
}
