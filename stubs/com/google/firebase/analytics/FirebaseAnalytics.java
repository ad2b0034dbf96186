// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events and ids go to the log only, no network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalyticsStub";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /** The stand-in keeps no context: every caller gets the same instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void logEvent(String name, Bundle params) {
        // Only logged here; Firebase Analytics records the event for upload.
        Log.d(TAG, "logEvent " + name + " " + params);
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
    }
}
