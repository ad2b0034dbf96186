package app.ads2;

public final class AdsInitContinuation extends f8.c_2 {

   public int label;
   public Object result;
   public final AdsManager owner;

   public AdsInitContinuation(AdsManager adsManager, f8.c_2 completion) {
      super(completion);
      this.owner = adsManager;
   }

   @Override
   public final Object n(Object obj) {
      this.result = obj;
      // Setting the sign bit marks the call as a resumption for initializeAds.
      this.label |= Integer.MIN_VALUE;
      return this.owner.initializeAds(this);
   }
}
