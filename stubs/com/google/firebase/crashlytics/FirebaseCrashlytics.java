// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): reports go to the log only, no network.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlyticsStub";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "setUserId " + identifier);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, "setCustomKey " + key + "=" + value);
    }

    public void recordException(Throwable throwable) {
        // Only logged; Crashlytics keeps it as a non-fatal report.
        Log.w(TAG, "recordException", throwable);
    }

    /** No crash report is ever kept by the stand-in. */
    public boolean didCrashOnPreviousExecution() {
        return false;
    }
}
