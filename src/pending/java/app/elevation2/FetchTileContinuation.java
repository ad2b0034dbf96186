package app.elevation2;

import geo.LatLngTile;
import tiles.TileCache;

public final class FetchTileContinuation extends f8.c_2 {

   public TileCache cache;
   public LatLngTile tile;
   public Object result;
   public int label;
   public final TileCache owner;

   public FetchTileContinuation(TileCache tileCache, f8.c_2 completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchTile and returns its result unwrapped, whether or not it suspended.
      return this.owner.fetchTile(null, this);
   }
}
