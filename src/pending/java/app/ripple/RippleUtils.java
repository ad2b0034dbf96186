/*
 * Builds a bounded ripple, clipped to an opaque oval inset on every side and coloured from a theme
 * attribute.
 */
package app.ripple;

import N.g_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import app.support.ViewModelStores;

public abstract class RippleUtils {
   public static Drawable createRipple(Context context, int inset) {
      return buildRipple(context, inset);
   }

   private static Drawable buildRipple(Context context, int inset) {
      GradientDrawable circle = new GradientDrawable();
      circle.setColor(-1);
      circle.setShape(1);
      // The oval serves as the ripple mask. Inset pixels shrink it on each side, so an inset of 4
      // on a 48-pixel view leaves a 40-pixel oval.
      InsetDrawable insetDrawable = new InsetDrawable(circle, inset, inset, inset, inset);
      ColorStateList transparent = ColorStateList.valueOf(0);
      TypedValue value = ViewModelStores.resolveAttribute(context, 2130968868);
      ColorStateList rippleColor;
      if (value != null) {
         // A non-zero resource id means the attribute points at a color resource. Zero means the
         // color is held inline in data.
         int resourceId = value.resourceId;
         if (resourceId != 0) {
            rippleColor = g_2.e(context, resourceId);
         } else {
            rippleColor = ColorStateList.valueOf(value.data);
         }
      } else {
         rippleColor = null;
      }

      // transparent ripple when the theme attribute is not set
      ColorStateList color = rippleColor != null ? rippleColor : transparent;
      // With null content nothing is drawn at rest; only the masked ripple shows.
      return new RippleDrawable(color, null, insetDrawable);
   }
}
