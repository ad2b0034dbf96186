/*
 * Bundles unit choices: a set of area unit types, a set of distance unit types and a UnitMode.
 * equals compares the two sets by content through areEqual and compares unitMode by reference.
 * hashCode folds the area set, the distance set and unitMode, in that order, with factor 31.
 */
package app.measurement.model;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class MeasurementUnits {

    public final Set areaUnitTypes;
    public final Set distanceUnitTypes;
    public final UnitMode unitMode;

    /**
     * There are no null checks here; hashCode calls hashCode on all three fields and throws
     * NullPointerException if any of them is null, while equals handles nulls.
     */
    public MeasurementUnits(Set areaUnitTypes, Set distanceUnitTypes, UnitMode unitMode) {
        this.areaUnitTypes = areaUnitTypes;
        this.distanceUnitTypes = distanceUnitTypes;
        this.unitMode = unitMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementUnits)) {
            return false;
        }
        MeasurementUnits measurementUnits = (MeasurementUnits) obj;
        if (!Intrinsics.areEqual(this.areaUnitTypes, measurementUnits.areaUnitTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceUnitTypes, measurementUnits.distanceUnitTypes)) {
            return false;
        }
        if (this.unitMode != measurementUnits.unitMode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.unitMode.hashCode() + ((this.distanceUnitTypes.hashCode() + (this.areaUnitTypes.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MeasurementUnits(areaUnitTypes=" + this.areaUnitTypes + ", distanceUnitTypes=" + this.distanceUnitTypes + ", unitMode=" + this.unitMode + ")";
    }
}
