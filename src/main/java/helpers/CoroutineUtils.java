/*
 * Static pass-throughs to Kotlin's Result helpers and to androidx bundleOf, plus a conversion from
 * dp to pixels.
 */
package helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.ResultKt;

/** R8-merged facade: kotlin.ResultKt, androidx.core.os.BundleKt and a dp conversion (the called members). */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object failure(Throwable exception) {
        // Same behaviour as createFailure; both names return the wrapped failure value.
        return ResultKt.createFailure(exception);
    }

    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static Bundle emptyBundle() {
        // bundleOf with no pairs, which gives an empty Bundle.
        return BundleKt.bundleOf();
    }

    /** Density-independent pixels in pixels on the context's display. */
    public static float dpToPx(Context context, float dp) {
        // The value is scaled by the display density; for example, at density 2.0, 8 dp gives 16
        // px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
