package app.elevation2;

public final class EvictContinuation extends f8.c_2 {

   public int label;
   public Object result;
   public final ElevationTileStore owner;

   public EvictContinuation(ElevationTileStore elevationTileStore, f8.c_2 completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      int i = label;
      // Setting the sign bit marks this as a resumption; a suspended result passes through
      // unwrapped.
      this.label = i | Integer.MIN_VALUE;
      obj = this.owner.evictTiles(null, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         // Any other result is wrapped in Z7.k_2 before it is returned.
         return new Z7.k_2(obj);
      }
   }
}
