/*
 * Holds the suspended state of TileCache.downloadElevationTile, with slots for a cache, a tile and
 * a saved length, and re-enters that method on resume.
 */
package app.elevation2;

import app.location.model.LatLngTile;
import app.core5.TileCache;

public final class DownloadTileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public TileCache cache;
   public LatLngTile tile;
   public long savedLength;
   public Object result;
   public int label;
   public final TileCache owner;

   public DownloadTileContinuation(TileCache tileCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Called statically, so the owner goes in as the first argument; a suspension marker returns
      // as is, other results pass through Results.box.
      obj = TileCache.downloadElevationTile(this.owner, null, this);
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
