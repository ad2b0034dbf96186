// Stand-in for Play services fused location (com.google.android.gms.location.FusedLocationProviderClient): hands each request on to the platform LocationManager (GPS for high accuracy, network otherwise), so Robolectric's LocationManager drives it.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real client, which fuses location sources inside Play services, each request here
 * goes to a single platform provider through LocationManager, so fixes and provider state come
 * only from that provider.
 */
public class FusedLocationProviderClient {
    /** Platform listeners by callback, shared by all clients like the one fused service. */
    private static final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of all enabled providers; null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        final String provider = providerFor(request.getPriority());
        final Handler handler = new Handler(looper);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onLocationChanged(List<Location> locations) {
                callback.onLocationResult(LocationResult.create(locations));
            }

            @Override
            public void onProviderEnabled(String name) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String name) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }
        };
        try {
            synchronized (listeners) {
                // A second request with the same callback replaces the first, as in the real client.
                LocationListener previous = listeners.remove(callback);
                if (previous != null) {
                    locationManager.removeUpdates(previous);
                }
                // Only the minimum update interval and distance reach the platform; the request's
                // interval is not passed on, whereas the real client uses it as the desired update
                // rate.
                locationManager.requestLocationUpdates(provider, request.getMinUpdateIntervalMillis(),
                        request.getMinUpdateDistanceMeters(), listener, looper);
                listeners.put(callback, listener);
            }
        } catch (RuntimeException e) {
            // SecurityException without permission, IllegalArgumentException for an unknown provider.
            return Tasks.forException(e);
        }
        final boolean available = locationManager.isProviderEnabled(provider);
        handler.post(() -> callback.onLocationAvailability(new LocationAvailability(available)));
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private String providerFor(int priority) {
        List<String> all = locationManager.getAllProviders();
        String wanted = priority == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER
                : priority == Priority.PRIORITY_PASSIVE ? LocationManager.PASSIVE_PROVIDER
                : LocationManager.NETWORK_PROVIDER;
        return all.contains(wanted) ? wanted : LocationManager.GPS_PROVIDER;
    }
}
