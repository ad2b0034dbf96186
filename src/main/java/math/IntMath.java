package math;

import kotlin.math.MathKt;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableKt;
import android.widget.ImageView;
import android.content.res.ColorStateList;
import androidx.core.widget.ImageViewCompat;

/** R8 name of kotlin.math.MathKt: called members, handed on. */
public final class IntMath {
    private IntMath() {}

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** androidx.core's Drawable.toBitmap(width, height, config); defaults bits 1, 2, 4 take the intrinsic width, height and no config. */
    public static Bitmap toBitmap(Drawable drawable, int width, int height, int defaults) {
        return DrawableKt.toBitmap(drawable, (defaults & 1) != 0 ? drawable.getIntrinsicWidth() : width,
                (defaults & 2) != 0 ? drawable.getIntrinsicHeight() : height, null);
    }

    /** androidx.core's ImageView.imageTintList setter (ImageViewCompat). */
    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
