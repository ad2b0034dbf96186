package locationservice;

import android.content.Context;
import android.content.Intent;

import com.melralor.gps.area.calculator.ui.service.LocationService;

import app.lifecycle.LifecycleManager;
import location.reader.LocationReaderManager;
import notifications.LocationServiceNotifier;

/**
 * Starts nothing itself: the map starts LocationService with action "start". It tells whether a
 * location service is registered with the reader, and stops the service.
 */
public final class LocationServiceHelper {
    public final Context context;
    public final LocationServiceNotifier notifier;
    public final LifecycleManager lifecycleManager;

    public LocationServiceHelper(Context context, LocationServiceNotifier notifier, LifecycleManager lifecycleManager) {
        this.context = context;
        this.notifier = notifier;
        this.lifecycleManager = lifecycleManager;
    }

    /** True while a LocationService is registered as a background client of the reader. */
    public final boolean isServiceRunning() {
        LocationReaderManager reader = LocationReaderManager.instance;
        // No reader means no registered service; the answer comes from the reader's registry, not
        // from the system.
        return reader != null && !reader.serviceRegistry.services.isEmpty();
    }

    public final void stopLocationService() {
        // stopService on a service that is not running just returns false, so repeating this does
        // nothing more.
        this.context.stopService(new Intent(this.context, LocationService.class));
    }
}
