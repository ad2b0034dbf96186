package app.dynamiclink;

public final class AnalyticsEvents {
    public static final AnalyticsEvents instance = new AnalyticsEvents();
    /**
     * Every caller gets no-op analytics until another bridge is assigned here.
     */
    public static FirebaseBridge analytics = new NoOpAnalytics();
}
