/*
 * Records removing a point as an undoable map action; inverse() yields an AddPointAction with the
 * same point and nextPoint, so a removal and an addition undo each other.
 */
package app.measurement.model;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class RemovePointAction extends MapAction {
    public final LatLng nextPoint;
    public final LatLng point;

    public RemovePointAction(LatLng point, LatLng nextPoint) {
        super();
        Intrinsics.checkNotNullParameter(point, "point");
        this.point = point;
        // Only point is null-checked; nextPoint may be null and is passed on unchanged to the
        // inverse.
        this.nextPoint = nextPoint;
    }

    @Override
    public final MapAction inverse() {
        return new AddPointAction(this.point, this.nextPoint);
    }

    @Override
    public final int hashCode() {
        // Hashes the uuid alone, in line with MapAction.equals.
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return "RemovePoint(point=" + this.point + ", nextPoint=" + this.nextPoint + ")";
    }
}
