package app.elevation2;

import tiles.TileCache;

public final class ClearTilesContinuation extends f8.c_2 {

   public Object result;
   public int label;
   public final TileCache owner;

   public ClearTilesContinuation(TileCache tileCache, f8.c_2 completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters clearTiles. The suspended marker passes through, and any other value is wrapped.
      obj = this.owner.clearTiles(null, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return new Z7.k_2(obj);
      }
   }
}
