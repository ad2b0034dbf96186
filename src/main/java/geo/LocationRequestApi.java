/*
 * Builds the platform LocationRequest from a LocationRequestConfig and starts updates with it,
 * delivering each update to the listener on the given executor.
 */
package geo;

import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

import java.util.concurrent.Executor;

/** The API 31 request path of androidx LocationManagerCompat: the platform request and its executor overload. */
public final class LocationRequestApi {
    private LocationRequestApi() {}

    public static LocationRequest toPlatformRequest(LocationRequestConfig config) {
        // Converts the compat request without naming a provider, unlike toLegacyRequest.
        return config.request.toLocationRequest();
    }

    @SuppressWarnings("MissingPermission")
    public static void requestUpdates(LocationManager locationManager, String provider, LocationRequest request, Executor executor, LocationListener listener) {
        // The caller must already hold location permission. The lint warning is suppressed rather
        // than checked, so a missing permission throws SecurityException at this call.
        locationManager.requestLocationUpdates(provider, request, executor, listener);
    }
}
