/*
 * Function0 behind both lazies in CompassView2, chosen by id. 0 returns the view's tree lifecycle
 * owner, and any other id returns CompassView2.lifecycleScope for the view.
 */
package app.compass;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class LifecycleOwnerProvider implements kotlin.jvm.functions.Function0 {

   public final int id;
   public final CompassView2 view;


   public LifecycleOwnerProvider(CompassView2 view, int id) {
      this.id = id;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         CompassView2 view = this.view;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "this$0");
         LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
         if(owner != null) {
            return owner;
         } else {
            // ViewTreeLifecycleOwner.get returns null when no owner is set on the view or its
            // parents, for example before the view is attached.
            throw new IllegalArgumentException("Required value was null.");
         }
      default:
         return CompassView2.lifecycleScope(this.view);
      }
   }
}
