package app.elevation2;

import app.core.AltitudeCache;

public final class WriteHgtContinuation extends f8.c_2 {

   public AltitudeCache cache;
   public Object result;
   public int label;
   public final AltitudeCache owner;

   public WriteHgtContinuation(AltitudeCache altitudeCache, f8.c_2 completion) {
      super(completion);
      this.owner = altitudeCache;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      // Re-enters writeHgtData. The suspended marker passes through, and any other value is
      // wrapped.
      obj = this.owner.writeHgtData(null, null, this);
      if (obj == e8.a_2.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return new Z7.k_2(obj);
      }
   }
}
