/*
 * Keeps one shared FirebaseAnalytics reference in a volatile static field, beside a static lock
 * object.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
}
