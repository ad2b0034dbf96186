/*
 * Holds the suspended state of AltitudeCache.fetchElevation and re-enters it on resume, passing
 * null for its argument and itself as the continuation.
 */
package app.elevation2;

import app.core.AltitudeCache;

public final class FetchElevationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public Object result;
   public int label;
   public final AltitudeCache owner;

   public FetchElevationContinuation(AltitudeCache altitudeCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = altitudeCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.owner.fetchElevation(null, this);
      // A suspension marker returns as is; other values pass through Results.box.
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
