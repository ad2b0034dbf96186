package app.util;

import kotlin.ResultKt;
import java.util.List;
import java.util.ArrayList;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** R8 name of kotlin.ResultKt: called members, handed on. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The first point of a shape, or null for no points. */
    public static LatLng firstLatLng(List points) {
        // The cast is unchecked: elements of another type throw ClassCastException here.
        return points.isEmpty() ? null : (LatLng) points.get(0);
    }

    /** The length of the closed ring through the points (the last point joins the first), in metres. */
    public static double perimeter(List points) {
        // With fewer than three points there is no ring to close. One point gives 0, and two give
        // their single segment.
        if (points.size() < 3) return SphericalUtil.computeLength(points);
        // A copy, so the caller's list stays unchanged.
        ArrayList ring = new ArrayList(points);
        // Example: A, B, C measures A-B, B-C and C-A.
        ring.add(points.get(0));
        return SphericalUtil.computeLength(ring);
    }

    /** The data binding android:text adapter (TextViewBindingAdapter.setText). */
    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
