package app.dynamiclink;

import androidx.fragment.app.Fragment;

import java.util.Map;

public final class AnalyticsEvents {
    public static final AnalyticsEvents instance = new AnalyticsEvents();
    /**
     * Every caller gets no-op analytics until another bridge is assigned here.
     */
    public static FirebaseBridge analytics = new NoOpAnalytics();

    // Facade over the current bridge, under the names its callers use (static ones are also
    // reached through `instance` from Java).
    public static void logEvent(String event, Map params) {
        analytics.logEvent(event, params);
    }

    public static void trackEvent(String event, Map params) {
        analytics.logEvent(event, params);
    }

    public static void logAnalyticsEvent(String event, Map params) {
        analytics.logEvent(event, params);
    }

    public static void logScreenView(String screenName, Fragment screen) {
        analytics.trackScreen(screenName, screen);
    }

    public static void register(String screenName, Fragment screen) {
        analytics.trackScreen(screenName, screen);
    }

    /** A setting's current value as a user property; value comes before key. */
    public static void logSetting(Object value, String key) {
        analytics.setUserProperty(value, key);
    }

    public static void addStateProvider(ConfigSource source) {
        analytics.register(source);
    }

    public static void addConfigChangeListener(ConfigChangeListener listener) {
        analytics.setEventListener(listener);
    }

    public void registerSource(ConfigSource source) {
        analytics.register(source);
    }

    /** Value comes before key; reaches Crashlytics as a custom key through the user properties. */
    public void setCustomKey(Object value, String key) {
        analytics.setUserProperty(value, key);
    }
}
