// Stand-in for the Google Mobile Ads SDK's RewardItem (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
