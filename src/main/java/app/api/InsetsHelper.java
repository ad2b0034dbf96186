/*
 * Static wrappers over Android platform calls. They read SDK extension versions, build a
 * WindowInsetsAnimation and its Bounds, and set insets on a WindowInsets.Builder. Each method
 * passes its arguments straight to the platform call and returns the result unchanged.
 */
package app.api;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {
   public static int getAdServicesExtensionVersion() {
      // 1000000 is the SdkExtensions identifier of the AdServices extension.
      return SdkExtensions.getExtensionVersion(1000000);
   }

   public static WindowInsetsAnimation.Bounds newInsetsBounds(Insets lower, Insets upper) {
      return new WindowInsetsAnimation.Bounds(lower, upper);
   }

   public static WindowInsetsAnimation newInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
      return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
   }

   public static void noOp() {
   }

   public static int getSdkExtensionVersion() {
      // 30 is the extension identifier for API level R.
      return SdkExtensions.getExtensionVersion(30);
   }

   public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
      builder.setInsets(typeMask, insets);
   }
}
