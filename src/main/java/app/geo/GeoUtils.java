package app.geo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.io.Closeable;
import java.util.List;

import kotlin.io.CloseableKt;

/** R8-merged helpers of the database migration (kotlin.io closeFinally, the maps utils' spherical area and length): handed on. */
public final class GeoUtils {
    private GeoUtils() {}

    /**
     * When cause is non-null, a failure while closing is added to cause as suppressed instead of
     * replacing it.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The area of the polygon, in square metres. */
    public static double area(List<LatLng> points) {
        // Computed on a spherical earth model, not an ellipsoid.
        return SphericalUtil.computeArea(points);
    }

    /** The length of the path through the points, in metres. */
    public static double length(List<LatLng> points) {
        return SphericalUtil.computeLength(points);
    }
}
