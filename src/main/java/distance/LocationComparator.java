package distance;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Comparator;

import app.measurement.model.MeasurementRef;

/**
 * Orders measurements by the distance of their centre from a point: kind 0 nearest first, 1
 * farthest first. Without a point the order is kept; measurements without a centre come last.
 */
public final class LocationComparator implements Comparator<Object> {
    public final LatLng point;
    public final int kind;

    public LocationComparator(LatLng point, int kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (point == null) {
            // Every pair compares equal, so a stable sort keeps the given order.
            return 0;
        }
        // Both items must be MeasurementRef; any other type fails the cast.
        LatLng a = ((MeasurementRef) first).getFirstLatLng();
        LatLng b = ((MeasurementRef) second).getFirstLatLng();
        if (a == null || b == null) {
            // Only one centre is missing: the one without a centre sorts after the other in either
            // kind.
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        int nearestFirst = Double.compare(SphericalUtil.computeDistanceBetween(point, a), SphericalUtil.computeDistanceBetween(point, b));
        // Negating reverses the order, so any kind other than 0 means farthest first.
        return kind == 0 ? nearestFirst : -nearestFirst;
    }
}
