/*
 * Wraps a map fragment's context, layout inflater and view model factory with Hilt component
 * helpers, and fills the fragment's dependencies from the generated component when it is attached.
 * Both onAttach overloads first build the context wrapper, then inject; injection reads
 * generatedComponent, which creates the component manager lazily under a lock. The wrapper and the
 * injected flag are shared state, set at most once per instance. The subclass must be a
 * MapFragment, because injection casts this to it.
 */
package app.map.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.orientation.StateHolder;
import component.GeneratedComponentManager;
import app.gpsdata.FragmentComponent;
import app.gpsdata.AppComponent;
import androidx.core.util.Preconditions;
import app.map.MapController;
import app.map.MapResources;
import app.map.MeasureState;
import app.map.RouteEditor;
import app.measurement.MeasurementModel;
import app.prefs.PrefsStore;
import locationservice.LocationServiceHelper;
import routing.RoutingController;
import services.FragmentServices;
import utils.AppUtils;
import recommendations.RecommendationLib;
import app.orientation.BaseViewModel;
import managers.HiltContextWrapper;
import managers.FragmentComponentManager;

public abstract class MapFragmentBase<T extends BaseViewModel> extends StateHolder<T> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext returns the wrapper even after the base context has gone null.
     */
    public boolean hasContext;
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes if no wrapper exists yet or the wrapper belongs to this same activity; otherwise
        // checkState throws IllegalStateException.
        boolean valid = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // The wrapper must exist before injection, since injection and later getContext calls rely
        // on it.
        initContextWrapper();
        injectFields();
    }

    @Override
    public final void onAttach(Context ref) {
        super.onAttach(ref);
        initContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater whose context is the component wrapper
        // rather than the plain one.
        LayoutInflater cloned = inflater.cloneInContext(new HiltContextWrapper(inflater, this));
        return cloned;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is kept as the fallback inside the wrapped factory.
        return FragmentComponentManager.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is off; in every other case
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        // Built only once, so the wrapper and the flag keep the first context seen even across
        // later attaches.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the generated component, only once.
    public final void injectFields() {
        if (!injected) {
            // The flag is raised before any work, so every later onAttach skips injection
            // entirely.
            injected = true;
            // The component must implement MapFragmentEntryPoint and be a FragmentComponent, or
            // these casts throw ClassCastException.
            MapFragmentEntryPoint entryPoint =
                    ((MapFragmentEntryPoint) generatedComponent());
            MapFragment fragment = ((MapFragment) this);
            FragmentComponent fragmentComponent = (FragmentComponent) entryPoint;
            AppComponent singletonComponent = fragmentComponent.coreComponent;
            fragment.dataStore = (PrefsStore) singletonComponent.prefsStoreProvider.get();
            fragment.locationServiceHelper = (LocationServiceHelper) singletonComponent.controllerProvider.get();
            fragment.deepLinkBuilder = AppComponent.createDeepLinkBuilder(singletonComponent);
            fragment.eventLogger = app.dynamiclink.AnalyticsEvents.analytics;
            fragment.locationReaderManager = AppUtils.createLocationManager();
            fragment.advertViewer = app.ads2.AdsManager.adController;
            // The map state outlives the view (singleton MeasureState), the editor lives with the fragment.
            fragment.mapStateHolder = (MeasureState) singletonComponent.utilsProvider.get();
            fragment.modelMapper = singletonComponent.contextFormatter();
            // The routing controller is made before the route editor, which takes it as an
            // argument.
            fragment.routing = new RoutingController(fragment);
            fragment.permissionHandler = FragmentComponent.locationPermissionRequest(fragmentComponent);
            fragment.services = new FragmentServices();
            // dataStore, locationReaderManager and routing are read here, so they must be assigned
            // above this line.
            fragment.mapManager = new RouteEditor(fragment, singletonComponent.applicationContextModule.context, fragment.dataStore, new MeasurementModel(),
                    (MapController) fragmentComponent.mapControllerProvider.get(), (MapResources) fragmentComponent.measureStateProvider.get(),
                    fragment.locationReaderManager, fragment.routing);
            RecommendationLib viewer = RecommendationLib.instance;
            // A null shared RecommendationLib throws IllegalArgumentException after the other
            // fields are already set.
            if (viewer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            fragment.recommendationViewer = viewer;
        }
    }
}
