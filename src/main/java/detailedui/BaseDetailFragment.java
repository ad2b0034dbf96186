/*
 * Wraps the fragment's context in a HiltContextWrapper, creates a FragmentComponentManager on
 * first demand and, on attach, fills the saved detail fragment's fields from that component and
 * the application component it holds. Each onAttach overload runs wrapper setup and then
 * injection, and both steps guard themselves, so repeat calls do nothing.
 */
package detailedui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.gms.maps.MapView;
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedFragment;
import app.detail.save.SaveDetailHandler;
import app.gpsdata.AppComponent;
import app.gpsdata.FragmentComponent;
import app.map.MeasureState;
import app.map.RouteEditor;
import app.orientation.BaseViewModel;
import app.orientation.StateHolder;
import component.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.HiltContextWrapper;
import routing.RoutingController;

/**
 * Hilt-style base of the saved detail fragment: wraps its context, builds the component lazily and
 * injects fields once on attach (like MapFragmentBase).
 */
public abstract class BaseDetailFragment<T extends BaseViewModel> extends StateHolder<T> implements GeneratedComponentManager {
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds what isGetContextFixDisabled reported for the first context; when true, getContext
     * keeps returning the wrapper after the fragment's own context is gone.
     */
    public boolean hasContext;
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity the existing wrapper resolves to; a
        // different one fails the check below with an IllegalStateException.
        boolean valid = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        injectFields();
    }

    @Override
    public final void onAttach(Context ref) {
        // Fragment.onAttach(Context) itself calls onAttach(Activity) when an activity hosts the
        // fragment, so the two steps below often find the work already done.
        super.onAttach(ref);
        initContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a HiltContextWrapper around this
        // fragment as their context instead of the plain one.
        LayoutInflater cloned = inflater.cloneInContext(new HiltContextWrapper(inflater, this));
        return cloned;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created without an explicit factory go through what viewModelFactory builds
        // from this fragment and the default factory.
        return FragmentComponentManager.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the fragment has no context and null comes back; after detach the same
        // happens unless hasContext is set.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    /** The map view the RouteEditor draws on. */
    public abstract MapView getMapView();

    // Fills the saved detail fragment's dependencies from the generated component, only once.
    public final void injectFields() {
        if (!injected) {
            // Set first, so a re-entrant call during injection returns at once.
            injected = true;
            // The component must be a FragmentComponent and this must be a SavedDetailedFragment,
            // or these casts throw ClassCastException.
            FragmentComponent fragmentComponent = (FragmentComponent) ((SaveDetailHandler) generatedComponent());
            SavedDetailedFragment fragment = (SavedDetailedFragment) this;
            AppComponent singletonComponent = fragmentComponent.coreComponent;
            fragment.savedDetailedRecycleViewAdapter = (DetailedAdapter) fragmentComponent.saveDetailPresenterProvider.get();
            fragment.eventLogger = app.dynamiclink.AnalyticsEvents.analytics;
            fragment.deepLinkBuilder = AppComponent.createDeepLinkBuilder(singletonComponent);
            // The shown measurement (set by the saved list) is the singleton map state.
            fragment.mapStateHolder = (MeasureState) singletonComponent.utilsProvider.get();
            fragment.mapManager = (RouteEditor) fragmentComponent.mapResourcesProvider.get();
            fragment.advertViewer = app.ads2.AdsManager.adController;
            fragment.routing = (RoutingController) fragmentComponent.saveDetailControllerProvider.get();
            fragment.modelMapper = singletonComponent.contextFormatter();
            fragment.locationPermissionHandler = FragmentComponent.locationPermissionRequest(fragmentComponent);
        }
    }
}
