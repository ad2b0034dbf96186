/*
 * Holds the suspended state of AdsManager.initializeAndCheck; on resume it saves the incoming
 * value and calls that method again with itself as the continuation.
 */
package app.ads2;

public final class AdInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public int label;
   public Object result;
   public final AdsManager owner;

   public AdInitContinuation(AdsManager adsManager, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = adsManager;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.initializeAndCheck(this);
   }
}
