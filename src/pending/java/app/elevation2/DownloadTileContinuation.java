package app.elevation2;

import geo.LatLngTile;
import tiles.TileCache;

public final class DownloadTileContinuation extends f8.c_2 {

   public TileCache cache;
   public LatLngTile tile;
   /**
    * Keeps the length across suspension while downloadTile resumes.
    */
   public long savedLength;
   public Object result;
   public int label;
   public final TileCache owner;

   public DownloadTileContinuation(TileCache tileCache, f8.c_2 completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Calls downloadTile statically with the owner. The suspended marker passes through, and any
      // other value is wrapped.
      obj = TileCache.downloadTile(this.owner, null, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return new Z7.k_2(obj);
      }
   }
}
