/*
 * Serves measurement API calls from a MeasurementService and the EventEngine it holds. Event ids,
 * exposure timing and conditional property clearing go through service components. Instance ids,
 * screen info, event logging and property queries go through the engine kept as helper. The two
 * property getters queue a query task on the service scheduler and block up to 5000 ms for its
 * answer. They log an error and give back an empty result when called on the analytics worker
 * thread, when V_2.d() returns true, or on timeout.
 */
package analytics;

import collect.CompactMap;

import component.ServiceComponent;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.lifecycle.V_2;

import measurement.EventEngine;
import measurement.ExposureTracker;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.PropertyQueryTask;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.ScreenTracker;
import measurement.UserProperty;
import measurement.UserPropertyQueryTask;

import util.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsBridgeImpl extends AnalyticsBridge {
    /**
     * The service's event engine, read once in the constructor.
     */
    public final EventEngine helper;
    public final MeasurementService service;

    public AnalyticsBridgeImpl(MeasurementService service) {
        // The service is checked before its engine field is read, so a null service fails here
        // rather than in a later call.
        Checks.checkNotNull(service);
        this.service = service;
        EventEngine engine = service.eventEngine;
        MeasurementService.checkComponent(engine);
        this.helper = engine;
    }

    @Override
    public final long generateEventId() {
        MeasurementService measurementService = this.service;
        MeasurementUtils utils = measurementService.utils;
        MeasurementService.checkUtils(utils);
        return utils.generateEventId();
    }

    @Override
    public final String getCachedAppInstanceId() {
        // Same value as getAppInstanceId: both read the engine's cachedAppInstanceId holder and
        // cast it to String.
        return (String) this.helper.cachedAppInstanceId.get();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // The name must be non-empty; the limit is 25 for every accepted name.
        Checks.checkNotEmpty(str);
        return 25;
    }

    @Override
    public final void beginExposure(String str) {
        MeasurementService measurementService = this.service;
        ExposureTracker tracker = measurementService.exposureTracker;
        MeasurementService.checkTracker(tracker);
        // getClass on the clock throws NullPointerException if it is null; the time itself comes
        // from SystemClock.elapsedRealtime, which counts from boot and is unaffected by wall-clock
        // changes.
        measurementService.clock.getClass();
        tracker.beginExposure(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final String getAppInstanceId() {
        return (String) this.helper.cachedAppInstanceId.get();
    }

    @Override
    public final String getCurrentScreenClass() {
        // Screen data is reached through the engine's owner cast to MeasurementService, not
        // through the service field.
        MeasurementService measurementService = (MeasurementService) this.helper.owner;
        ScreenTracker screenTracker = measurementService.screenTracker;
        MeasurementService.checkComponent(screenTracker);
        ScreenInfo screen = screenTracker.currentScreen;
        // Null when no current screen is recorded.
        if (screen != null) {
            return screen.screenClass;
        }
        return null;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        EventEngine engine = this.helper;
        ((MeasurementService) engine.owner).clock.getClass();
        // Conditional properties are stamped with wall-clock time, unlike the exposure calls,
        // which use elapsed realtime.
        engine.setConditionalUserProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        ArrayList arrayList;
        ServiceComponent component = this.helper;
        // A blocking wait from the analytics worker thread is refused; the caller gets an empty
        // list and an error is logged.
        if (component.getScheduler().isWorkerThread()) {
            component.getLogger().error.log("Cannot get conditional user properties from analytics worker thread");
            arrayList = new ArrayList(0);
        } else if (V_2.d()) {
            component.getLogger().error.log("Cannot get conditional user properties from main thread");
            arrayList = new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            Scheduler scheduler = ((MeasurementService) component.owner).scheduler;
            MeasurementService.checkScheduler(scheduler);
            // The task writes its list into atomicReference, and runAndWait gives it up to 5000
            // ms.
            scheduler.runAndWait(atomicReference, 5000L, "get conditional user properties", new PropertyQueryTask(component, atomicReference, str, str2, 2));
            List list = (List) atomicReference.get();
            // An empty reference after the wait counts as a timeout and yields a new empty list.
            if (list == null) {
                component.getLogger().error.logValue(null, "Timed out waiting for get conditional user properties");
                arrayList = new ArrayList();
            } else {
                arrayList = MeasurementUtils.toConditionalProperties(list);
            }
        }
        return arrayList;
    }

    @Override
    public final void endExposure(String str) {
        MeasurementService measurementService = this.service;
        ExposureTracker tracker = measurementService.exposureTracker;
        MeasurementService.checkTracker(tracker);
        measurementService.clock.getClass();
        // Same clock check and elapsed-realtime stamp as beginExposure, so begin and end times are
        // comparable.
        tracker.endExposure(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        Map result;
        ServiceComponent component = this.helper;
        if (component.getScheduler().isWorkerThread()) {
            component.getLogger().error.log("Cannot get user properties from analytics worker thread");
            // Collections.emptyMap is immutable, so callers cannot add to this result.
            result = Collections.emptyMap();
        } else if (V_2.d()) {
            component.getLogger().error.log("Cannot get user properties from main thread");
            result = Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            Scheduler scheduler = ((MeasurementService) component.owner).scheduler;
            MeasurementService.checkScheduler(scheduler);
            // z goes to the task as the flag that the timeout message calls includeInternal.
            scheduler.runAndWait(atomicReference, 5000L, "get user properties", new UserPropertyQueryTask(component, atomicReference, str, str2, z, 1));
            List<UserProperty> list = (List) atomicReference.get();
            if (list == null) {
                Logger logger = component.getLogger();
                Boolean includeInternal = z;
                logger.error.logValue(includeInternal, "Timed out waiting for handle get user properties, includeInternal");
                result = Collections.emptyMap();
            } else {
                // Sized to the list; properties whose value is null are left out, so the map can
                // hold fewer entries than the list.
                CompactMap properties = new CompactMap(list.size());
                for (UserProperty property : list) {
                    Object value = property.getValue();
                    if (value != null) {
                        properties.put(property.name, value);
                    }
                }
                result = properties;
            }
        }
        return result;
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementService measurementService = (MeasurementService) this.helper.owner;
        ScreenTracker screenTracker = measurementService.screenTracker;
        MeasurementService.checkComponent(screenTracker);
        ScreenInfo screen = screenTracker.currentScreen;
        if (screen != null) {
            return screen.screenName;
        }
        return null;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        EventEngine engine = this.helper;
        ((MeasurementService) engine.owner).clock.getClass();
        // Both extra flags are passed as true, and the event is stamped with wall-clock time.
        engine.logEvent(str, str2, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        MeasurementService measurementService = this.service;
        // The engine is read from the service and checked again on each call instead of using
        // helper.
        EventEngine engine = measurementService.eventEngine;
        MeasurementService.checkComponent(engine);
        engine.clearConditionalUserProperty(str, str2, bundle);
    }
}
