package app.elevation2;

import app.core.AltitudeCache;

public final class FetchElevationContinuation extends f8.c_2 {

   public Object result;
   public int label;
   public final AltitudeCache owner;

   public FetchElevationContinuation(AltitudeCache altitudeCache, f8.c_2 completion) {
      super(completion);
      this.owner = altitudeCache;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters fetchElevation. The suspended marker is returned as it is, and any other value
      // is wrapped.
      obj = this.owner.fetchElevation(null, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return new Z7.k_2(obj);
      }
   }
}
