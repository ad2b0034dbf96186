// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
