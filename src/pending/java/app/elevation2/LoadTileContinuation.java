package app.elevation2;

public final class LoadTileContinuation extends f8.c_2 {

   public Object savedTile;
   public Object savedValue;
   public byte[] bytes;
   public boolean force;
   public Object result;
   public int label;

   public final ElevationTileStore owner;

   public LoadTileContinuation(ElevationTileStore elevationTileStore, f8.c_2 completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters loadTile, with its state saved in this object. Any value that is not suspended
      // is wrapped in Z7.k_2.
      obj = this.owner.loadTile(null, false, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return new Z7.k_2(obj);
      }
   }
}
