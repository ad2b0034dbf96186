/*
 * Declares what an analytics and config backend offers: events, errors, screens, user properties,
 * config values and listeners, session and user ids, a share intent and a settings hook.
 * AnalyticsEvents forwards its static calls to whichever implementation it holds, which starts as
 * NoOpAnalytics.
 */
package app.dynamiclink;

import android.content.Intent;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import java.util.Map;

import kotlin.coroutines.Continuation;
import androidx.fragment.app.Fragment;

public interface FirebaseBridge {
    /**
     * Interface fields are implicitly static and final, and both constants name the same
     * AnalyticsEvents.instance.
     */
    AnalyticsEvents companion = AnalyticsEvents.instance;
    AnalyticsEvents Companion = AnalyticsEvents.instance;

    Intent createShareIntent(String subject, String chooserTitle);

    void attachSettings(SettingsFragment fragment);

    String getSessionId();

    void registerCallback(ConfigSource listener);

    void logEvent(String event, Map params);

    Map getConfigValues();

    void setEventListener(ConfigChangeListener listener);

    void register(ConfigSource listener);

    void trackScreen(String screenName, Fragment fragmentManager);

    void declareKey(String userId);

    void setUserProperty(Object value, String key);

    boolean isEnabled();

    String getUserId();

    void logError(Throwable exception, Map params);

    Object recordException(Throwable t, Continuation continuation);
}
