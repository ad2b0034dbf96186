/*
 * A GnssLocationProvider that reads the platform "gps" provider through LocationManager and
 * registers itself as the listener. The constructor checks the interval and distance, maps the
 * priority to a quality value and builds one LocationRequestConfig. start uses that config to
 * register updates by whichever route the SDK level allows, then sets the state. stop unregisters
 * and sets Stopped. Fixes from the platform are posted to the base class only while the state is
 * not Stopped. Provider enable and disable events switch the state between Connecting and Running.
 */
package app.connectivity;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.location.model.GpsInput;
import app.location.model.LocationRepository;
import app.render.ByteFormatter;

import checks.Requirements;
import helpers.CoroutineUtils;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import errors.NoWhenBranchException;
import executors.LooperTaskRunner;
import geo.LocationProviders;
import geo.LocationRequestApi;
import geo.LocationRequestConfig;
import legacy.NavUiUtils;
import location.reader.LocationPriority;
import location.reader.LocationReaderManager;
import location.reader.ReaderState;
import services.ContextServices;
import time.TimeSpans;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public final class LocationSource extends GnssLocationProvider implements LocationListener {
    public final LocationManager locationManager;
    public final String provider;
    public final LocationRequestConfig request;
    public final GpsInput source;

    /**
     * The request interval and the minimum update interval are both taken from intervalMillis, so
     * the two are always equal here.
     */
    public LocationSource(double minDistanceMeters, long intervalMillis, LocationPriority priority, LocationReaderManager callback) {
        super(callback);
        int quality;
        Requirements.checkDuration(TimeSpans.fromMillis(intervalMillis), "intervalMillis");
        long fastestInterval = TimeSpans.fromMillis(intervalMillis);
        Requirements.checkDuration(fastestInterval, "intervalMillis");
        // Despite its name, this holds the minimum update interval, not a distance.
        long smallestDisplacement = TimeSpans.fromMillis(intervalMillis);
        Requirements.checkDuration(smallestDisplacement, "minUpdateIntervalMillis");
        // Ordinals 0, 1 and 2 map to 100, 102 and 104. Any further LocationPriority constant
        // throws NoWhenBranchException.
        int i10 = priority.ordinal();
        switch (i10) {
            case 0:
                quality = 100;
                break;
            case 1:
                quality = 102;
                break;
            case 2:
                quality = 104;
                break;
            default:
                throw new NoWhenBranchException(0);
        }
        float minDistance = (float) minDistanceMeters;
        // A negative distance such as -1.0 is rejected with a "too low" message.
        if (minDistance < 0.0F) {
            String message = String.format(Locale.US, "%s is out of range of [%f, %f] (too low)", "minUpdateDistanceMeters",
                    Float.valueOf(0.0F), Float.valueOf(Float.MAX_VALUE));
            throw new IllegalArgumentException(message);
        }
        // Only a float cast that overflows can pass this check. For example, a minDistanceMeters
        // of 1e40 casts to Infinity and is rejected as "too high".
        if (minDistance > Float.MAX_VALUE) {
            String message = String.format(Locale.US, "%s is out of range of [%f, %f] (too high)", "minUpdateDistanceMeters",
                    Float.valueOf(0.0F), Float.valueOf(Float.MAX_VALUE));
            throw new IllegalArgumentException(message);
        }
        if (quality != 104 && quality != 102 && quality != 100) {
            String message = String.format("quality must be a defined QUALITY constant, not %d", quality);
            throw new IllegalArgumentException(message);
        }
        // Fails only when the interval is Long.MAX_VALUE and the minimum update interval is -1 at
        // the same time.
        Requirements.checkState("passive location requests must have an explicit minimum update interval",
                fastestInterval != Long.MAX_VALUE || smallestDisplacement != -1L);
        // Keeps the minimum update interval no larger than the request interval.
        smallestDisplacement = Math.min(smallestDisplacement, fastestInterval);
        this.request = new LocationRequestConfig(fastestInterval, quality, smallestDisplacement, minDistance);

        // Uses the application context from the base class's companion. A missing LocationManager
        // aborts construction.
        Object service = ContextServices.getService(GnssLocationProvider.Companion.getAppContext(), LocationManager.class);
        if (service == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        this.locationManager = (LocationManager) service;
        this.provider = "gps";
        this.source = GpsInput.INSTANCE;
    }

    @Override // app.connectivity.GnssLocationProvider
    public final Object fetchLocation(Continuation continuation) {
        // The missing-permission error is thrown outside the try below, so it reaches the caller
        // instead of being turned into null.
        if (!ByteFormatter.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION"))
            throw new IllegalArgumentException("Failed requirement.");

        String gpsProvider = this.provider;
        LocationManager manager = this.locationManager;

        Object result;
        // A missing gps provider, or a null last-known fix, is caught as a failure and ends as a
        // null return. The method never suspends.
        try {
            if (LocationProviders.isProviderAvailable(manager, gpsProvider)) {
                result = manager.getLastKnownLocation(gpsProvider);
                if (result == null) throw new IllegalArgumentException("No last location");
            } else throw new IllegalArgumentException("No GPS sensor present");
        }
        catch (Throwable t) {
            result = CoroutineUtils.createFailure(t);
        }
        return result instanceof Failure ? null : result;
    }

    @Override // app.connectivity.GnssLocationProvider
    public final LocationRepository getConfig() {
        return this.source;
    }

    @Override // app.connectivity.GnssLocationProvider
    public final boolean isRunning() {
        // Connecting counts as running, so a provider that is turned off after start still reports
        // true.
        return getState() == ReaderState.Running || getState() == ReaderState.Connecting;
    }

    @Override // app.connectivity.GnssLocationProvider
    public final void start() {
        if (!ByteFormatter.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION")) throw new IllegalArgumentException("Failed requirement.");
        // With no gps provider, nothing is registered. The state becomes FailedToStart and any
        // previous listener setup is left as it was.
        if (!LocationProviders.isProviderAvailable(this.locationManager, this.provider)) {
            setState(ReaderState.FailedToStart);
            return;
        }
        // start must run on a thread with a Looper, because updates are delivered through that
        // looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        int i10 = Build.VERSION.SDK_INT;
        if (i10 >= 31) {
            LocationRequest request = LocationRequestApi.toPlatformRequest(this.request);
            // Callbacks are delivered on the calling thread's looper through a Handler.
            final LooperTaskRunner executor = new LooperTaskRunner(new Handler(looper), 2);
            LocationRequestApi.requestUpdates(this.locationManager, this.provider, request, executor, this);
        } else {
            // older platforms only expose the request-based overload through reflection
            try {
                // The class and method lookups are kept in static fields on NavUiUtils. After the
                // first success, later starts skip the reflective lookup.
                if (NavUiUtils.cachedClass == null) NavUiUtils.cachedClass = Class.forName("android.location.LocationRequest");
                if (NavUiUtils.cachedMethod == null) {
                    Method method = LocationManager.class.getDeclaredMethod("requestLocationUpdates", new Class[]{NavUiUtils.cachedClass, LocationListener.class, Looper.class});
                    method.setAccessible(true);
                    NavUiUtils.cachedMethod = method;
                }

                // A null legacy request throws UnsupportedOperationException, which the catch
                // below turns into the plain overload.
                LocationRequest request = this.request.toLegacyRequest(this.provider);
                if (request == null) {
                    throw new UnsupportedOperationException("Can't use LocationRequest on this version of Android.");
                }

                Method method2 = NavUiUtils.cachedMethod;
                LocationManager locationManager = this.locationManager;
                LocationListener listener = this;
                method2.invoke(locationManager, request, listener, looper);
            }
            catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException | UnsupportedOperationException e) {
                // Any lookup, access or invoke failure falls back to the min-time and min-distance
                // overload. It uses the same config values and looper.
                this.locationManager.requestLocationUpdates(this.provider, this.request.minTimeMs, this.request.minDistanceM, this, looper);
            }
        }
        // Runs on both registration routes, so the state reflects whether the provider is enabled
        // right after registering.
        updateStatus();
    }

    @Override // app.connectivity.GnssLocationProvider
    public final void stop() {
        // Without the permission, updates are not removed, but the state still becomes Stopped.
        if (ByteFormatter.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            LocationManager manager = this.locationManager;
            WeakHashMap registry = LocationProviders.registeredListeners;
            // The scan holds the registry's lock, so it sees a consistent set of registrations.
            synchronized (registry) {
                for (WeakReference reference : (Collection<WeakReference>) registry.values()) {
                    // a registration that is still alive here is not of the expected type
                    if (reference.get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
            manager.removeUpdates(this);
        }
        setState(ReaderState.Stopped);
    }

    public final void updateStatus() {
        // A disabled provider maps to Connecting rather than Stopped, so enabling it later moves
        // the state back to Running.
        if (!this.locationManager.isProviderEnabled(this.provider)) setState(ReaderState.Connecting);
        else setState(ReaderState.Running);
    }

    @Override
    public final void onFlushComplete(int i) {
    }

    @Override
    public final void onLocationChanged(List<Location> list) {
        // Each fix in a batch goes through the single-fix handler in list order, so the Stopped
        // check applies to each one.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            onLocationChanged(list.get(i));
        }
    }

    @Override
    public final void onProviderDisabled(String str) {
        Intrinsics.checkNotNullParameter(str, "provider");
        // Enabling and disabling both recompute the state from isProviderEnabled rather than from
        // the event itself.
        updateStatus();
    }

    @Override
    public final void onProviderEnabled(String str) {
        Intrinsics.checkNotNullParameter(str, "provider");
        updateStatus();
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Fixes that arrive after stop are dropped.
        if (getState() != ReaderState.Stopped) postLocation(location);
    }
}
