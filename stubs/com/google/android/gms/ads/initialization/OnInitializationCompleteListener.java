// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
