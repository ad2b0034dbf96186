package app.elevation2;

import geo.LatLngTile;

public final class GetTileContinuation extends f8.c_2 {

   public ElevationTileStore store;
   public LatLngTile tile;
   public Object result;
   public int label;
   public final ElevationTileStore owner;

   public GetTileContinuation(ElevationTileStore elevationTileStore, f8.c_2 completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters getElevationTile with placeholder arguments, because the saved state lives in
      // this object.
      Object value = this.owner.getElevationTile(null, false, this);
      if (value == e8.a_2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new Z7.k_2(value);
      }
   }
}
