/*
 * Holds the suspended state of ElevationTileStore.getElevationTile, with slots for a store and a
 * tile, and re-enters that method on resume.
 */
package app.elevation2;

import app.location.model.LatLngTile;

public final class GetTileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public ElevationTileStore store;
   public LatLngTile tile;
   public Object result;
   public int label;
   public final ElevationTileStore owner;

   public GetTileContinuation(ElevationTileStore elevationTileStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Passes null and false for the ordinary arguments; a suspension marker returns as is, other
      // values go through Results.box.
      Object value = this.owner.getElevationTile(null, false, this);
      if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return app.lang.Results.box(value);
      }
   }
}
