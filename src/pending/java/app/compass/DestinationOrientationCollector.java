package app.compass;

import Z7.x_2;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassFragment;

import coroutines.CoroutineUtils;

import m8.p;

/**
 * Coroutine body that forwards each destination bearing, possibly null, to the compass view.
 */
public final class DestinationOrientationCollector extends f8.j_2 implements p {

   public Object value;
   public final CompassFragment fragment;


   public DestinationOrientationCollector(CompassFragment fragment, d8.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Object h(Object value, Object completion) {
      Integer orientation = (Integer)value;
      // Each emitted value gets its own collector instance, which is then run immediately.
      DestinationOrientationCollector collector = (DestinationOrientationCollector)this.l((d8.d_2)completion, orientation);
      x_2 unit = x_2.a;
      collector.n(unit);
      return unit;
   }

   @Override
   public final d8.d_2 l(d8.d_2 completion, Object value) {
      DestinationOrientationCollector collector = new DestinationOrientationCollector(this.fragment, completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object n(Object result) {
      e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      Integer orientation = (Integer)this.value;
      // A null orientation is passed through unchanged to the view.
      this.fragment.getBinding().compassView.setDestinationOrientation(orientation);
      return x_2.a;
   }
}
