/*
 * Runs a lifecycle-aware Android service that, when created, takes its helper and the shared
 * location reader, adds itself to the reader's service registry, and then either moves itself to
 * the foreground with a location notification or stops itself, depending on the start intent's
 * action. onCreate fills the fields through ensureInjected, and onStartCommand reads the helper
 * that this step set. Once the service is registered, the registry is also added as a lifecycle
 * observer, so it receives this service's lifecycle events from then on.
 */
package com.melralor.gps.area.calculator.ui.service;

import androidx.core.app.ServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import components.ServiceComponentProvider;

import app.gpsdata.AppComponent;

import app.lifecycle.LifecycleManager;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LifecycleService;

import location.reader.LocationReaderManager;

import app.geoid.LocationServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import locationservice.LocationServiceHelper;
import notifications.LocationServiceNotifier;

import app.collections.JoinUtils;


/**
 * Foreground location service that registers itself as a background client
 * of the location reader.
 */
public final class LocationService extends LifecycleService implements ServiceComponentProvider {

    /**
     * Built lazily by getDependencyGraph with double-checked locking; volatile so that a thread
     * seeing it non-null also sees a fully constructed manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards ensureInjected so the two dependency fields are filled only once per instance.
     */
    public boolean injected = false;
    public LocationServiceHelper locationServiceHelper;
    public LocationReaderManager locationReader;

    /**
     * Runs the framework creation step, then hands this service to the lifecycle manager's
     * cancelledByLifecycles tracker; if that singleton is still null, tracking is skipped without
     * error.
     */
    public final void injectService() {
        super.onCreate();
        LifecycleManager lifecycleManager = LifecycleManager.instance;
        if (lifecycleManager != null) {
            lifecycleManager.cancelledByLifecycles.track(this);
        }
    }

    /**
     * Only the field filling is guarded by the flag; injectService, and with it super.onCreate,
     * runs on every call.
     */
    public final void ensureInjected() {
        if (!injected) {
            injected = true;
            // The graph is cast to AppComponent and the helper comes from its controllerProvider,
            // while the reader is read from the static singleton rather than from the graph.
            this.locationServiceHelper = (LocationServiceHelper)
                    ((AppComponent) getDependencyGraph()).controllerProvider.get();
            this.locationReader = LocationReaderManager.instance;
        }
        injectService();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a manager; every call returns that one manager's generated component.
     */
    @Override
    public final Object getDependencyGraph() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        // Lateinit-style guard: a null reader raises an uninitialized-property exception naming
        // the field, and the throw null after it is never reached.
        LocationReaderManager reader = this.locationReader;
        if (reader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationReader");
            throw null;
        }
        LocationServiceRegistry registry = reader.serviceRegistry;
        registry.getClass();
        // Set.add returns false for a service that is already registered, so the observer, the
        // reader refresh and the debug log happen only on first registration.
        if (((Set) registry.services).add(this)) {
            getLifecycle().addObserver(registry);
            // The registry holds its reader weakly; if the reader has been collected, the state
            // refresh is skipped.
            LocationReaderManager currentReader = (LocationReaderManager) ((WeakReference) registry.managerRef).get();
            if (currentReader != null) {
                currentReader.updateReaderState();
            }
            String message = JoinUtils.joinToString(
                    new Object[]{"Background service added: " + this}, ", ", 62);
            Log.d("halo_location_lib", message);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        LocationServiceHelper helper = this.locationServiceHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationServiceHelper");
            throw null;
        }
        LocationServiceNotifier notifier = helper.notifier;

        // A null intent gives a null action and falls into the stop branch; only the exact action
        // "start" promotes the service.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "start")) {
            try {
                Notification notification = notifier.buildNotification();
                // From API 29 the foreground start declares the location service type; older
                // releases pass none and use the plain startForeground call.
                int serviceType = Build.VERSION.SDK_INT >= 29
                        ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                        : ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE;
                if (Build.VERSION.SDK_INT >= 34) {
                    ServiceCompat.startForeground(this, 345, notification, serviceType);
                } else if (Build.VERSION.SDK_INT >= 29) {
                    ServiceCompat.startForeground(this, 345, notification, serviceType);
                } else {
                    startForeground(345, notification);
                }
            } catch (Throwable th) {
                // Any failure while building the notification or entering the foreground is
                // swallowed: the notification is removed and the service stops itself.
                if (Build.VERSION.SDK_INT >= 24) {
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
                } else {
                    stopForeground(true);
                }
                stopSelf();
            }
        } else {
            // Any action other than "start" also removes the notification and stops the service.
            if (Build.VERSION.SDK_INT >= 24) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            stopSelf();
        }
        // The base class result is returned on every path, including after stopSelf.
        return super.onStartCommand(intent, flags, startId);
    }
}
