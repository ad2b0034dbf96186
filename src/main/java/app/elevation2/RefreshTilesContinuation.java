/*
 * Holds the suspended state of TileCache.downloadBytes and re-enters it on resume, passing null
 * for both ordinary arguments and itself as continuation.
 */
package app.elevation2;

import app.core5.TileCache;

public final class RefreshTilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public Object result;
   public int label;
   public final TileCache owner;

   public RefreshTilesContinuation(TileCache tileCache, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = tileCache;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.owner.downloadBytes(null, null, this);
      // A suspension marker returns as is; other values go through Results.box.
      if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return obj;
      } else {
         return app.lang.Results.box(obj);
      }
   }
}
