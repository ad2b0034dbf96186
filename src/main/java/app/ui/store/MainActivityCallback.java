/*
 * Context-available callback for an AppCompatActivity, where kind picks the job. Kind 0 requires
 * the target to be MainActivity and injects its dependencies once, assigning the fields the store
 * coroutines later check. Any other kind installs the AppCompat view factory and hands the
 * delegate its saved state.
 */
package app.ui.store;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.dynamiclink.AnalyticsEvents;
import app.feedback.FeedbackStore;
import app.gpsdata.ActivityComponent;
import app.prefs.PrefsStore;

import app.shared.SharedInstances;

import permissions.LocationPermissionHandler;

import radar.RadarInstances;

import utils.AppUtils;

import com.melralor.gps.area.calculator.ui.MainActivity;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity target;

    public MainActivityCallback(AppCompatActivity activityRef, int kind) {
        this.kind = kind;
        this.target = activityRef;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The injected flag turns repeated context callbacks into no-ops, so the fields
                // are assigned only once per activity instance.
                if (mainActivity.getInjected()) {
                    return;
                }
                mainActivity.setInjected(true);
                // Cast to the gpsdata ActivityComponent, not the empty interface of the same name
                // in this package; a component of another type throws ClassCastException.
                ActivityComponent activityComponent = (ActivityComponent) mainActivity.getComponentManager();
                activityComponent.getClass();
                // These assignments satisfy the uninitialized-property checks in
                // LocationUpdateCoroutine and CompassUpdateCoroutine.
                mainActivity.locationReader = AppUtils.createLocationManager();
                mainActivity.settingsStore = (PrefsStore) activityComponent.coreComponent.prefsStoreProvider.get();
                mainActivity.analytics = AnalyticsEvents.instance;
                // Registered now, while the activity is created, as activity results require.
                mainActivity.locationPermissionHandler = new LocationPermissionHandler(mainActivity);
                mainActivity.feedbackManager = new FeedbackStore();
                mainActivity.gpsCompass = SharedInstances.instance;
                mainActivity.terrainRadar = RadarInstances.instance;
                return;
            default:
                AppCompatActivity activityRef = this.target;
                AppCompatDelegate delegate = activityRef.getDelegate();
                delegate.installViewFactory();
                // The factory must be installed before delegate.onCreate, which receives the
                // bundle restored under the androidx:appcompat key, or null when none was saved.
                delegate.onCreate(activityRef.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
