/*
 * Records adding a point as an undoable map action; inverse() yields a RemovePointAction with the
 * same point and nextPoint, and nextPoint may be null because only point is null-checked.
 */
package app.measurement.model;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class AddPointAction extends MapAction {
    public final LatLng nextPoint;
    public final LatLng point;

    public AddPointAction(LatLng point, LatLng nextPoint) {
        super();
        Intrinsics.checkNotNullParameter(point, "point");
        this.point = point;
        this.nextPoint = nextPoint;
    }

    @Override
    public final MapAction inverse() {
        return new RemovePointAction(this.point, this.nextPoint);
    }

    @Override
    public final int hashCode() {
        // Hashes the uuid alone to agree with MapAction.equals, so two adds of the same point stay
        // distinct actions.
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return "AddPoint(point=" + this.point + ", nextPoint=" + this.nextPoint + ")";
    }
}
