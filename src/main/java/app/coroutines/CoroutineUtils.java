package app.coroutines;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import kotlin.ResultKt;

/** R8-merged helpers of the database migration: kotlin.ResultKt handed on, plus the measurement's perimeter and centre as the app computes them. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static Object createFailure(Throwable exception) {
        // Wraps the exception as the value of a failed Result.
        return ResultKt.createFailure(exception);
    }

    /** The perimeter of the closed ring through the points, in metres (app.util.CoroutineUtils.perimeter). */
    public static double circumference(List<LatLng> points) {
        return app.util.CoroutineUtils.perimeter(points);
    }

    /** The centre of the points' bounds (as the measurements table stores it); null without points. */
    public static LatLng center(List<LatLng> points) {
        // build() throws when no point was included, so an empty list returns null first.
        if (points.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // This is the centre of the bounds, not the mean of the points: latitudes 0, 0 and 10 give
        // 5, not 3.33.
        return builder.build().getCenter();
    }
}
