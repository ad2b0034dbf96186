/*
 * Holds the suspended state of TileCache.fetchTile, with slots for a cache and a tile, and
 * re-enters that method on resume.
 */
package app.elevation2;

import app.location.model.LatLngTile;
import app.core5.TileCache;

public final class FetchTileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public TileCache cache;
   public LatLngTile tile;
   public Object result;
   public int label;
   public final TileCache owner;

   public FetchTileContinuation(TileCache tileCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // The result is returned as is, with no suspension check or boxing here.
      return this.owner.fetchTile(null, this);
   }
}
