package geo;

import android.location.LocationRequest;

import androidx.core.location.LocationRequestCompat;

/** A location request as androidx LocationRequestCompat, with the time and distance limits the plain platform call takes. */
public final class LocationRequestConfig {
    public final LocationRequestCompat request;
    public final long minTimeMs;
    public final float minDistanceM;

    public LocationRequestConfig(long intervalMillis, int quality, long minUpdateIntervalMillis, float minUpdateDistanceMeters) {
        // intervalMillis is the wanted update period; minUpdateIntervalMillis limits how often
        // updates may arrive.
        this.request = new LocationRequestCompat.Builder(intervalMillis)
                .setQuality(quality)
                .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
                .setMinUpdateDistanceMeters(minUpdateDistanceMeters)
                .build();
        // Kept apart for the platform call that takes a minimum time and distance instead of a
        // request object.
        this.minTimeMs = minUpdateIntervalMillis;
        this.minDistanceM = minUpdateDistanceMeters;
    }

    /** The platform request for a provider on API 19-30, or null where it can't be built. */
    public LocationRequest toLegacyRequest(String provider) {
        return this.request.toLocationRequest(provider);
    }
}
