package app.dynamiclink;

import android.content.Intent;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import java.util.Map;

import app.wear.install.WearReminderStore;
import kotlin.coroutines.Continuation;
import ui.FragmentHost;

/**
 * NoOpAnalytics is the default implementation.
 */
public interface FirebaseBridge {
    /**
     * Interface field, so implicitly static and final; it always refers to
     * AnalyticsEvents.instance.
     */
    AnalyticsEvents companion = AnalyticsEvents.instance;

    Intent createShareIntent(String subject, String chooserTitle);

    void attachSettings(SettingsFragment fragment);

    String getSessionId();

    void registerCallback(WearReminderStore listener);

    void logEvent(String event, Map params);

    Map getUserProperties();

    void setEventListener(ConfigChangeListener listener);

    void setSuspendProvider(ConfigSource listener);

    void logScreenView(String screenName, FragmentHost fragmentManager);

    void setUserId(String userId);

    /**
     * Value comes before key.
     */
    void setUserProperty(Object value, String key);

    boolean isEnabled();

    String getUserId();

    void logError(Throwable exception, Map params);

    Object recordException(Throwable t, Continuation continuation);
}
