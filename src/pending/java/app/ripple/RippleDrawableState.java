/*
 * Drawable constant state for CompatRippleDrawable. newDrawable copies this state, so each
 * drawable owns its own wrapped drawable and mirroring flag.
 */
package app.ripple;

import I5.h_2;

import android.graphics.drawable.Drawable;

public final class RippleDrawableState extends Drawable.ConstantState {
   public h_2 drawable;
   public boolean autoMirrored;

   /**
    * Needs a non-null source drawable; the copy receives a freshly created one.
    */
   public RippleDrawableState(RippleDrawableState state) {
      this.drawable = (h_2)state.drawable.a.newDrawable();
      this.autoMirrored = state.autoMirrored;
   }

   @Override
   public final int getChangingConfigurations() {
      return 0;
   }

   @Override
   public final Drawable newDrawable() {
      return new CompatRippleDrawable(new RippleDrawableState(this));
   }

   public RippleDrawableState() {
   }
}
