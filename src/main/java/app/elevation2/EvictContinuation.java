/*
 * Holds the suspended state of ElevationTileStore.evictTiles and re-enters it on resume with a
 * null first argument and itself as continuation.
 */
package app.elevation2;

public final class EvictContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public int label;
   public Object result;
   public final ElevationTileStore owner;

   public EvictContinuation(ElevationTileStore elevationTileStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      int i = label;
      // Sets the sign bit while keeping the lower bits of label.
      this.label = i | Integer.MIN_VALUE;
      obj = this.owner.evictTiles(null, this);
      // Suspension is passed up unboxed.
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
