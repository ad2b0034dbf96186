package userprops;

import app.dynamiclink.AnalyticsEvents;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's user properties (analytics user properties and crash report keys): each key is
 * declared before its value is set.
 */
public final class UserProperties {
    /**
     * lazy without a mode is synchronized, so callers racing on the first get still share one
     * instance.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(UserProperties::new);

    public static UserProperties get() {
        return (UserProperties) lazyInstance.getValue();
    }

    /** Value comes before key. */
    public final void setProperty(Object value, String key) {
        // Both calls take the same key. Swapping them would set a value before its key is
        // declared.
        AnalyticsEvents.analytics.declareKey(key);
        AnalyticsEvents.analytics.setUserProperty(value, key);
    }
}
