/*
 * Holds the suspended state of AltitudeCache.refreshLocales, with a slot for a cache, and
 * re-enters that method on resume with itself as continuation.
 */
package app.elevation2;

import app.core.AltitudeCache;

public final class RefreshLocalesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public AltitudeCache cache;
   public Object result;
   public int label;
   public final AltitudeCache owner;

   public RefreshLocalesContinuation(AltitudeCache altitudeCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = altitudeCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.owner.refreshLocales(null, this);
      // A suspension marker returns as is; other values go through Results.box.
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
