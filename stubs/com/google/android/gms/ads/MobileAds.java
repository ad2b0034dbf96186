// Stand-in for the Google Mobile Ads SDK's MobileAds (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * No network, no Play services: every ad request answers "no fill" unless a test turns fill on
 * with {@link #setStandInFill(boolean)}.
 */
public final class MobileAds {
    /**
     * Volatile so that a setStandInFill from a test thread is seen on the thread that loads.
     */
    static volatile boolean fill = false;

    private MobileAds() {}

    /** Test hook of this stand-in: true makes loads succeed with a blank ad. */
    public static void setStandInFill(boolean enabled) {
        fill = enabled;
    }

    /** Completes at once on the main thread: there are no adapters to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    /** Posts to the main thread, as the SDK delivers its callbacks there. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
