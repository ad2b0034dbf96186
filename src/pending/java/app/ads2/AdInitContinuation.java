package app.ads2;

public final class AdInitContinuation extends f8.c_2 {

   public int label;
   public Object result;
   public final AdsManager owner;

   public AdInitContinuation(AdsManager adsManager, f8.c_2 completion) {
      super(completion);
      this.owner = adsManager;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      // Setting the sign bit marks the call as a resumption for initializeAndCheck.
      this.label |= Integer.MIN_VALUE;
      return this.owner.initializeAndCheck(this);
   }
}
