/*
 * Coroutine body that writes each CompassState emission into the compass fragment's views. combine
 * makes a fresh instance bound to the emitted value through create and runs its body at once. The
 * body never suspends. With a state, it shows the orientation as the heading, shows the formatted
 * destination orientation (or "-") in the distance text, and turns the compass view. With a null
 * state, it shows a string resource in the distance text, resets the heading to zero degrees and
 * turns the compass view to 0.
 */
package app.compass;

import kotlin.Unit;

import bindings.CompassFragmentBinding;

import com.quanoria.android.apps.gps.compass.lib.android.ui.compass.CompassFragment;

import coroutines.CoroutineUtils;

import format.AngleFormatter;

import app.functional.Combiner2;

import app.watchlist.register.CompassState;

import maps.internal.listeners.LocationUtils;

public final class CompassUiCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Combiner2 {

   /**
    * Set only by create on the new instance, then read once by invokeSuspend. The collector that
    * receives emissions keeps it null.
    */
   public Object state;
   public final CompassFragment fragment;


   public CompassUiCollector(CompassFragment fragment, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   /**
    * Each emission gets its own instance, so the state of one update is never seen by another. The
    * Unit passed in only goes through throwOnFailure.
    */
   @Override
   public final Object combine(Object value, Object completion) {
      CompassState state = (CompassState)value;
      CompassUiCollector collector = (CompassUiCollector)this.create(state, (kotlin.coroutines.Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      CompassUiCollector collector = new CompassUiCollector(this.fragment, completion);
      collector.state = value;
      return collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result holds a failure, before any view is touched.
      CoroutineUtils.throwOnFailure(result);
      CompassState state = (CompassState)this.state;
      CompassFragment fragment = this.fragment;
      if(state != null) {
         CompassFragmentBinding headingBinding = fragment.getBinding();
         AngleFormatter formatter = fragment.angleFormatter;
         // A null formatter fails here with NullPointerException. formatDegrees itself is static
         // and does not use the instance.
         formatter.getClass();
         int orientation = state.orientation;
         // The true flag is used for the heading and false for the destination text below. What
         // the flag changes lives in AngleFormatter.
         String heading = AngleFormatter.formatDegrees(orientation, true);
         headingBinding.headingText.setText(heading);
         CompassFragmentBinding destinationBinding = fragment.getBinding();
         Number destination = state.destinationOrientation;
         String destinationText;
         if(destination != null) {
            int intValue = destination.intValue();
            formatter.getClass();
            destinationText = AngleFormatter.formatDegrees(intValue, false);
            // A null result from the formatter and a missing destination orientation both show the
            // same "-".
            if(destinationText == null) {
               destinationText = "-";
            }
         } else {
            destinationText = "-";
         }

         // The destination angle is written into distanceText, not into a separate view.
         destinationBinding.distanceText.setText(destinationText);
         fragment.getBinding().compassView.setCurrentOrientation(orientation);
      } else {
         // The null branch resets all three views, so values from an earlier state do not stay on
         // screen.
         CompassFragmentBinding distanceBinding = fragment.getBinding();
         String placeholder = LocationUtils.getString(2132018223, fragment);
         distanceBinding.distanceText.setText(placeholder);
         CompassFragmentBinding headingBinding = fragment.getBinding();
         fragment.angleFormatter.getClass();
         String heading = AngleFormatter.formatDegrees(0, true);
         headingBinding.headingText.setText(heading);
         fragment.getBinding().compassView.setCurrentOrientation(0);
      }

      return Unit.INSTANCE;
   }
}
