/*
 * Records moving a point from fromPoint to toPoint as an undoable map action; inverse() returns a
 * new MovePointAction with the two points swapped, which moves the point back and carries its own
 * uuid, so it is a distinct action and not equal to the original.
 */
package app.measurement.model;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class MovePointAction extends MapAction {
    public final LatLng fromPoint;
    public final LatLng toPoint;

    public MovePointAction(LatLng fromPoint, LatLng toPoint) {
        super();
        Intrinsics.checkNotNullParameter(fromPoint, "fromPoint");
        Intrinsics.checkNotNullParameter(toPoint, "toPoint");
        this.fromPoint = fromPoint;
        this.toPoint = toPoint;
    }

    @Override
    public final MapAction inverse() {
        return new MovePointAction(this.toPoint, this.fromPoint);
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return "MovePoint(fromPoint=" + this.fromPoint + ", toPoint=" + this.toPoint + ")";
    }
}
