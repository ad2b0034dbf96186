/*
 * Predicate handed to removeAll when an activity is destroyed. It makes the lifecycle manager's
 * weak-reference list drop that activity's entry, and also every entry whose activity has already
 * been garbage collected.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityReferenceFilter extends Lambda implements Function1 {
   public final Activity activity;

   public ActivityReferenceFilter(Activity activity) {
      super(1);
      this.activity = activity;
   }

   // Matches references that were cleared or point to the given activity.
   @Override
   public Object invoke(Object value) {
      WeakReference reference = (WeakReference)value;
      Intrinsics.checkNotNullParameter(reference, "weakActivityReference");
      Activity referenced = (Activity)reference.get();
      Activity target = this.activity;
      boolean matches;
      // Only a live reference to a different activity survives the filter. Equality goes through
      // Intrinsics.areEqual, so equals decides.
      if (referenced != null && !Intrinsics.areEqual(referenced, target)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }
}
