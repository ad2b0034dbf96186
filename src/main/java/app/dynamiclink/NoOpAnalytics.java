/*
 * Implements FirebaseBridge with methods that record nothing. Setters, listeners and registrations
 * have no effect, and queries return fixed empty, false or null values. AnalyticsEvents starts out
 * holding an instance of it.
 */
package app.dynamiclink;

import android.content.Intent;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import java.util.Map;

import helpers.CoroutineUtils;
import kotlin.NotImplementedError;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

public final class NoOpAnalytics implements FirebaseBridge {
    @Override 
    public final String getUserId() {
        // Returns the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public final void declareKey(String str) {
    }

    @Override 
    public final void setUserProperty(Object obj, String str) {
        // Even with no effect, a null key still throws through the Intrinsics check. The same
        // holds for the event name in logEvent and the screen name in trackScreen.
        Intrinsics.checkNotNullParameter(str, "key");
    }

    @Override 
    public final Map getConfigValues() {
        return MapsKt.emptyMap();
    }

    @Override 
    public final String getSessionId() {
        // Unlike getUserId, this returns a real null.
        return null;
    }

    @Override 
    public final void logEvent(String str, Map map) {
        Intrinsics.checkNotNullParameter(str, "actionName");
    }

    @Override 
    public final void logError(Throwable th, Map map) {
    }

    @Override 
    public final boolean isEnabled() {
        return false;
    }

    @Override 
    public final void trackScreen(String str, Fragment fragmentHost) {
        Intrinsics.checkNotNullParameter(str, "screenName");
    }

    @Override 
    public final Object recordException(Throwable th, Continuation continuation) {
        // Returns at once without suspending, passing a NotImplementedError to
        // CoroutineUtils.failure.
        return CoroutineUtils.failure(new NotImplementedError("An operation is not implemented."));
    }

    @Override 
    public final void setEventListener(ConfigChangeListener configChangeListener) {
    }

    @Override 
    public final void registerCallback(ConfigSource wearReminderStore) {
    }

    @Override 
    public final void register(ConfigSource configSource) {
    }

    @Override 
    public final Intent createShareIntent(String str, String str2) {
        // Returns a fresh empty Intent; the subject and chooser title are ignored.
        return new Intent();
    }

    @Override 
    public final void attachSettings(SettingsFragment settingsFragment) {
    }
}
