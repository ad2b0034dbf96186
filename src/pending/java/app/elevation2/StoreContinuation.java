package app.elevation2;

import java.io.Serializable;

public final class StoreContinuation extends f8.c_2 {

   public int label;
   public Object result;
   public final ElevationTileStore owner;

   public StoreContinuation(ElevationTileStore elevationTileStore, f8.c_2 completion) {
      super(completion);
      this.owner = elevationTileStore;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      int i = label;
      this.label = i | Integer.MIN_VALUE;
      // Passing null with this continuation resumes the decode. A suspended marker is returned as
      // it is, and any other value is wrapped.
      Serializable decoded = this.owner.decodeTile(null, this);
      if (decoded == e8.a_2.COROUTINE_SUSPENDED) {
         return decoded;
      } else {
         return new Z7.k_2(decoded);
      }
   }
}
