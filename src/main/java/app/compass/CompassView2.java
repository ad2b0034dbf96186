/*
 * Custom View that draws a compass dial turned by the current device heading. The orientation
 * listener rounds each heading into azimuth and invalidates. draw then paints a background disc,
 * thin ticks every 22.5 degrees, thicker ticks along an integer progression, a north mark and a
 * centered letter for the heading's quadrant. Attaching to a window stores the listener weakly in
 * listenerHolder and observes the view tree's lifecycle. onStart launches a coroutine in that
 * lifecycle's scope. onStop and detaching unregister the registration, and detaching also clears
 * the reference and stops observing.
 */
package app.compass;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntProgression;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.lifecycle.W;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;


import app.dynamiclink.EditorAction;

import format.AngleFormatter;

import math.IntMath;

import listeners.ListenerRegistration;

import com.google.android.gms.location.DeviceOrientationListener;

import maps.internal.listeners.LocationUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.lang.ref.WeakReference;

public final class CompassView2 extends View implements androidx.lifecycle.DefaultLifecycleObserver {

   /**
    * Heading in whole degrees. The listener writes it, and draw, tickLines and pointAtAngle read
    * it to turn the dial.
    */
   public int azimuth;
   /**
    * Resolved on first use through ViewTreeLifecycleOwner. It throws IllegalArgumentException if
    * the view has no tree owner yet, so it is first touched in onAttachedToWindow.
    */
   public final Lazy lifecycleOwnerLazy = LazyKt.lazy(new LifecycleOwnerProvider(this, 0));
   /**
    * Built from the lifecycle owner, so it carries the same attach requirement.
    */
   public final Lazy scopeLazy = LazyKt.lazy(new LifecycleOwnerProvider(this, 1));
   /**
    * Holds only a weak reference to listener, so the listener field below is what keeps the lambda
    * reachable.
    */
   public final ListenerRegistration listenerHolder = new ListenerRegistration(1);
   public final AngleFormatter helper = new AngleFormatter(11);
   public final TextPaint labelPaint;
   public final Paint circlePaint;
   public final Paint needlePaint;
   public final Paint northPaint;
   public final Paint tickPaint;
   public final DeviceOrientationListener listener;


   public CompassView2(Context context) {
      super(context, null, 0);
      Paint paint = new Paint();
      paint.setColor(this.getMainColor());
      this.needlePaint = paint;
      paint = new Paint();
      // The disc fill is the opposite of getMainColor in both night and day mode, so ticks and the
      // letter contrast with it.
      paint.setColor(LocationUtils.isNightMode(context)?-16777216:-1);
      paint.setStyle(Paint.Style.FILL);
      this.circlePaint = paint;
      paint = new Paint();
      paint.setColor(this.getMainColor());
      this.tickPaint = paint;
      TextPaint textPaint = new TextPaint();
      textPaint.setColor(this.getMainColor());
      // This is only a starting size. draw rescales it to the dial radius on every frame.
      textPaint.setTextSize(20.0F);
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTypeface(Typeface.DEFAULT_BOLD);
      this.labelPaint = textPaint;
      paint = new Paint();
      paint.setColor(-65536);
      this.northPaint = paint;
      // Each orientation turns the dial to the new heading.
      this.listener = orientation -> { this.azimuth = Math.round(orientation.getHeadingDegrees()); invalidate(); };
   }

   /**
    * Goes through the lazy owner, so calling it resolves the owner first and inherits its failure
    * when no owner is found.
    */
   public static LifecycleCoroutineScope lifecycleScope(CompassView2 view) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
      return W.f(view.getLifecycleOwner());
   }

   private final LifecycleOwner getLifecycleOwner() {
      return (LifecycleOwner)this.lifecycleOwnerLazy.getValue();
   }

   private final int getMainColor() {
      Context context = this.getContext();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      return LocationUtils.isNightMode(context)?-1:-16777216;
   }

   private final CoroutineScope getScope() {
      return (CoroutineScope)this.scopeLazy.getValue();
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }

   /**
    * Example: a view 700 wide and 350 high gives size 350, radius 100 and center (350, 175). Tick
    * stroke is 10, the thick tick stroke is 20, and the disc radius is 175.
    */
   @Override
   public void draw(Canvas canvas) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.draw(canvas);
      float size = Math.min(this.getWidth(), this.getHeight());
      // Ticks run from r to 1.5r. Dividing by 3.5 puts their outer end at 3/7 of size, inside the
      // disc of radius size/2.
      float radius = size / 3.5F;
      float centerX = (float)this.getWidth() / 2.0F;
      float centerY = (float)this.getHeight() / 2.0F;
      DrawGeometry geometry = new DrawGeometry(radius, centerX, centerY);
      float strokeWidth = radius / 10.0F;
      this.tickPaint.setStrokeWidth(strokeWidth);
      // Thick ticks are drawn twice as wide as the thin ones.
      this.needlePaint.setStrokeWidth(strokeWidth * (float)2);
      canvas.drawCircle(centerX, centerY, size / 2.0F, this.circlePaint);
      // Starts at 22.5 and stops before 360, so the thin loop draws 15 ticks and leaves angle 0
      // out. The guard before the do-while holds for these constants.
      float angle = 22.5F;
      float nextAngle;
      if(Float.compare(22.5F, 360.0F) < 0) {
         do {
            canvas.drawLines(this.tickLines(geometry, angle), this.tickPaint);
            nextAngle = angle + 22.5F;
            angle = nextAngle;
         } while(Float.compare(nextAngle, 360.0F) < 0);
      }

      // Thicker ticks at the four cardinal directions
      IntProgression progression = IntMath.step(IntMath.until(90, 360), 90);
      // Walks from first to last inclusive by step in either direction. The check before the loop
      // skips an empty progression, and the equality test stops it exactly at last.
      int cardinal = progression.getFirst();
      int last = progression.getLast();
      int step = progression.getStep();
      if(step > 0 && cardinal <= last || step < 0 && last <= cardinal) {
         while(true) {
            canvas.drawLines(this.tickLines(geometry, (float)cardinal), this.needlePaint);
            if(cardinal == last) {
               break;
            }

            cardinal += step;
         }
      }

      IntMath.drawWithPaint(canvas, this.northPaint, new EditorAction(this, 4, geometry));
      int azimuth = this.azimuth;
      this.helper.getClass();
      String label;
      // Quadrants are half-open: 45 to 134 is E, 135 to 224 is S, 225 to 314 is W. Everything else
      // is N, including 315 to 359, 0 to 44 and any value outside 0 to 359.
      if(45 <= azimuth && azimuth < 135) {
         label = "E";
      } else if(135 <= azimuth && azimuth < 225) {
         label = "S";
      } else if(225 <= azimuth && azimuth < 315) {
         label = "W";
      } else {
         label = "N";
      }

      TextPaint labelPaint = this.labelPaint;
      float labelSize = geometry.r;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelPaint, "<this>");
      Rect bounds = new Rect();
      labelPaint.getTextBounds(label, 0, label.length(), bounds);
      // Scales the font so the letter's bounds fit an r-by-r box. Example: size 20, bounds 14 by
      // 15, r 100 gives min(142.9, 133.3) = 133.3. The scaling is proportional, so reusing the
      // last size on the next frame still gives the same result.
      labelPaint.setTextSize(Math.min(labelPaint.getTextSize() * labelSize / (float)bounds.width(), labelPaint.getTextSize() * labelSize / (float)bounds.height()));
      float labelX = geometry.centerX;
      float labelY = geometry.centerY;
      float descent = labelPaint.descent();
      // The ascent is negative, so subtracting half of ascent plus descent shifts the baseline
      // down and centers the glyph vertically on centerY.
      canvas.drawText(label, labelX, labelY - (labelPaint.ascent() + descent) / 2.0F, labelPaint);
   }

   /**
    * Returns one segment from radius r to 1.5r for drawLines. Example: with azimuth 0, angle 0
    * maps to 180 degrees, which is (centerX, centerY - r) at the top, and angle 90 maps to
    * (centerX + r, centerY). Adding the azimuth moves the dial against the heading. A negative
    * remainder from % still gives the same sine and cosine.
    */
   public final float[] tickLines(DrawGeometry geometry, float angle) {
      double radians = (float)Math.toRadians(Float.valueOf((180.0F - angle + (float)this.azimuth) % 360.0F).doubleValue());
      float sin = (float)Math.sin(radians);
      float r = geometry.r;
      float centerX = geometry.centerX;
      float cosOffset = (float)Math.cos(radians) * r;
      float centerY = geometry.centerY;
      return new float[]{sin * r + centerX, cosOffset + centerY, (float)Math.sin(radians) * r * 1.5F + centerX, (float)Math.cos(radians) * r * 1.5F + centerY};
   }

   /**
    * Uses the same rotation as tickLines but returns a single point at distance r * scale as a
    * boxed Pair of x and y. A scale of 1.5 matches the outer end of a tick.
    */
   public final kotlin.Pair pointAtAngle(DrawGeometry geometry, float angle, float scale) {
      double radians = (float)Math.toRadians(Float.valueOf((180.0F - angle + (float)this.azimuth) % 360.0F).doubleValue());
      float sin = (float)Math.sin(radians);
      float r = geometry.r;
      float x = sin * r * scale + geometry.centerX;
      float y = (float)Math.cos(radians) * r * scale + geometry.centerY;
      Float boxedX = x;
      Float boxedY = y;
      return new kotlin.Pair(boxedX, boxedY);
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      // Each start launches a new coroutine in the lifecycle scope, so a stop followed by a start
      // launches it again.
      BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HalfSecondDelayCoroutineKt.halfSecondDelay(this, (kotlin.coroutines.Continuation) continuation));
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      ListenerRegistration registration = this.listenerHolder;
      registration.getClass();
      // Only a weak reference is stored. The strong reference stays in this view's listener field.
      registration.listenerRef = new WeakReference<>(this.listener);
      // Attach is the first point where the lazy owner lookup can succeed. addObserver brings the
      // observer up to the current lifecycle state, so onStart runs here if the owner has already
      // started.
      this.getLifecycleOwner().getLifecycle().addObserver(this);
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ListenerRegistration registration = this.listenerHolder;
      registration.getClass();
      // The weak reference is cleared before unregistering, so a detached view no longer offers
      // its listener.
      registration.listenerRef = new WeakReference<>(null);
      this.getLifecycleOwner().getLifecycle().removeObserver(this);
      registration.unregister();
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      // Unregisters but keeps the weak reference, which is cleared only on detach.
      ListenerRegistration registration = this.listenerHolder;
      registration.unregister();
   }
}
