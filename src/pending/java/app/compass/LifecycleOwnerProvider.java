package app.compass;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.w_2;

/**
 * Supplies the view's lifecycle owner for id 0 and its lifecycle scope for any other id.
 */
public final class LifecycleOwnerProvider implements m8.a_2 {

   public final int id;
   public final CompassView2 view;


   public LifecycleOwnerProvider(CompassView2 view, int id) {
      this.id = id;
      this.view = view;
   }

   @Override
   public final Object a() {
      switch(this.id) {
      case 0:
         CompassView2 view = this.view;
         n8.g_2.f(view, "this$0");
         // Searches the view's ancestry for a lifecycle owner and fails if there is none.
         w_2 owner = (w_2)u8.g_2.z0(u8.g_2.B0(u8.g_2.A0(view, i0_2.c), i0_2.d));
         if(owner != null) {
            return owner;
         } else {
            throw new IllegalArgumentException("Required value was null.");
         }
      default:
         return CompassView2.lifecycleScope(this.view);
      }
   }
}
