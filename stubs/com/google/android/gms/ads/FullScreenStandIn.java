// Part of the Google Mobile Ads SDK stand-in (the SDK needs Play services, which this build lacks); not an SDK class.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Loading and showing shared by the full-screen formats of the stand-in. */
public final class FullScreenStandIn {
    private FullScreenStandIn() {}

    /** Answers "no fill" on the main thread, or hands over the ad when a test turned fill on. */
    public static <T> void load(final T ad, final AdLoadCallback<T> callback) {
        final boolean filled = MobileAds.fill;
        MobileAds.post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    /** Shows a blank ad: shown, rewarded when asked, then dismissed. */
    public static void show(final FullScreenContentCallback callback, final OnUserEarnedRewardListener rewardListener) {
        MobileAds.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (rewardListener != null) {
                // Always an amount of 1, unlike the SDK, where the reward comes from the ad unit.
                rewardListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "";
                    }
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
