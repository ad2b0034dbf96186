/*
 * Coroutine body that passes each emitted destination orientation, an Integer that may be null, to
 * the compass view. combine binds the value to a fresh instance through create and runs its body
 * at once. That body checks the result for failure and then sets the view's destination
 * orientation. It never suspends.
 */
package app.compass;

import kotlin.Unit;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassFragment;

import coroutines.CoroutineUtils;

import app.functional.Combiner2;

public final class DestinationOrientationCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Combiner2 {

   /**
    * Set only on the instance made by create, and read once by invokeSuspend.
    */
   public Object value;
   public final CompassFragment fragment;


   public DestinationOrientationCollector(CompassFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Object combine(Object value, Object completion) {
      Integer orientation = (Integer)value;
      // A new instance per emission keeps each value apart from the others, and the Unit passed in
      // only goes through throwOnFailure.
      DestinationOrientationCollector collector = (DestinationOrientationCollector)this.create(orientation, (kotlin.coroutines.Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      DestinationOrientationCollector collector = new DestinationOrientationCollector(this.fragment, completion);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      // A null emission casts without error and reaches setDestinationOrientation as null.
      Integer orientation = (Integer)this.value;
      this.fragment.getBinding().compassView.setDestinationOrientation(orientation);
      return Unit.INSTANCE;
   }
}
