package display;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

/** Small drawing helpers of the elevation chart: dp conversion, theme colours and text bounds. */
public final class ViewUtils {
    private ViewUtils() {}

    /** dp to pixels on the context's display. */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The colour the view's theme gives the attribute; black when the theme lacks it. */
    public static int resolveColorAttr(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            // Opaque black, so a missing attribute still draws visibly.
            return 0xFF000000;
        }
        // A colour resource reference is resolved through the context; otherwise the attribute
        // held a literal colour in data.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** The bounds of text drawn with the paint. */
    public static Rect textBounds(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }
}
