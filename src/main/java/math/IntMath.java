package math;

import kotlin.math.MathKt;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableKt;
import android.widget.ImageView;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.core.widget.ImageViewCompat;

/** R8 name of kotlin.math.MathKt: called members, handed on. */
public final class IntMath {
    /**
     * Only static members, so there are no instances.
     */
    private IntMath() {}

    public static int roundToInt(double value) {
        // Halves round up, e.g. 2.5 gives 3 and -2.5 gives -2. NaN throws
        // IllegalArgumentException, and values past the Int range clamp to its ends.
        return MathKt.roundToInt(value);
    }

    /** androidx.core's Drawable.toBitmap(width, height, config); defaults bits 1, 2, 4 take the intrinsic width, height and no config. */
    public static Bitmap toBitmap(Drawable drawable, int width, int height, int defaults) {
        // E.g. defaults 1 with width 50 and height 20 gives the intrinsic width and a height of
        // 20.
        return DrawableKt.toBitmap(drawable, (defaults & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (defaults & 2) != 0 ? drawable.getIntrinsicHeight() : height, null);
    }

    /** androidx.core's ImageView.imageTintList setter (ImageViewCompat). */
    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    /** kotlin.ranges: start until end (end excluded). */
    public static IntRange until(int start, int end) {
        // E.g. until(0, 3) is 0, 1, 2; an end at or below the start gives an empty range.
        return RangesKt.until(start, end);
    }

    /** kotlin.ranges: the progression with the given step. */
    public static IntProgression step(IntProgression progression, int step) {
        // A step of zero or below throws IllegalArgumentException.
        return RangesKt.step(progression, step);
    }

    /** Draws text centred on the position (x, y). */
    public static void drawText(Canvas canvas, String text, Pair<Float, Float> position, Paint paint) {
        Rect bounds = new Rect();
        // Centring uses the measured text bounds, e.g. a 40 by 20 px text at (100, 50) is drawn at
        // x 80 with its baseline at 60.
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, position.getFirst() - bounds.width() / 2.0f, position.getSecond() + bounds.height() / 2.0f, paint);
    }

    /** Builds a path with the builder and draws it with the paint. */
    public static void drawWithPaint(Canvas canvas, Paint paint, Function1 pathBuilder) {
        Path path = new Path();
        // The builder fills the fresh path; its return value is ignored.
        pathBuilder.invoke(path);
        canvas.drawPath(path, paint);
    }

    /** The value, at most max (kotlin.ranges coerceAtMost). */
    public static int roundedDiv(int value, int max) {
        // E.g. (7, 5) gives 5 and (3, 5) gives 3.
        return RangesKt.coerceAtMost(value, max);
    }
}
