/*
 * Holds the suspended state of ElevationTileStore.decodeTile and re-enters it on resume with a
 * null argument and itself as continuation.
 */
package app.elevation2;

import java.io.Serializable;

public final class StoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public int label;
   public Object result;
   public final ElevationTileStore owner;

   public StoreContinuation(ElevationTileStore elevationTileStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      int i = label;
      // Sets the sign bit of label while keeping its lower bits.
      this.label = i | Integer.MIN_VALUE;
      Object decoded = this.owner.decodeTile(null, this);
      // Suspension passes straight up; anything else goes through Results.box.
      if (decoded == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return decoded;
      } else {
         return app.lang.Results.box(decoded);
      }
   }
}
