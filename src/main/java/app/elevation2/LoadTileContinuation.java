/*
 * Holds the suspended state of ElevationTileStore.loadTile, with slots for a tile, a value, raw
 * bytes and a force flag, re-entering that method on resume.
 */
package app.elevation2;

public final class LoadTileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public Object savedTile;
   public Object savedValue;
   public byte[] bytes;
   public boolean force;
   public Object result;
   public int label;

   public final ElevationTileStore owner;

   public LoadTileContinuation(ElevationTileStore elevationTileStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Passes null and false as arguments; non-suspended results go through Results.box.
      obj = this.owner.loadTile(null, false, this);
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
