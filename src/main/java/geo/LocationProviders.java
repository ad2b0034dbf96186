package geo;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Provider checks of androidx LocationManagerCompat, and its table of compat listener registrations. */
public final class LocationProviders {
    /** Compat listener transports by listener; this app registers its listeners directly, so it stays empty. */
    public static final WeakHashMap<Object, WeakReference<Object>> registeredListeners = new WeakHashMap<>();

    private LocationProviders() {}

    public static boolean isProviderAvailable(LocationManager locationManager, String provider) {
        // Checks that the provider exists on the device, not that it is enabled.
        return LocationManagerCompat.hasProvider(locationManager, provider);
    }
}
