// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** Loads answer "no fill" unless a test turned fill on (MobileAds.setStandInFill). */
public class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected RewardedInterstitialAd() {}

    /**
     * Context, ad unit id and request are ignored; the real SDK requests an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        FullScreenStandIn.load(new RewardedInterstitialAd(), loadCallback);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenStandIn.show(fullScreenContentCallback, listener);
    }
}
