// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
