/*
 * Base fragment that wraps its context for dependency injection and fills the saved-list
 * fragment's fields from the generated component. Attaching first creates the wrapped context and
 * then injects once. The component manager is created lazily and shared through
 * generatedComponent, which also feeds the default view-model factory. The layout inflater and
 * getContext both hand out wrapped contexts, so views and callers stay on the same component.
 * Injection casts this to SavedFragment, so the class only works for that subclass.
 */
package saved.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import app.orientation.BaseViewModel;
import app.orientation.StateHolder;
import androidx.core.util.Preconditions;
import component.GeneratedComponentManager;
import app.gpsdata.AppComponent;
import app.gpsdata.FragmentComponent;
import app.map.MeasureState;
import app.cache.FileStore;
import managers.FragmentComponentManager;
import managers.HiltContextWrapper;
import routing.RoutingController;
import utils.AppUtils;
import app.measurements.data.MeasurementRepository;

public abstract class ComponentFragment<T extends BaseViewModel> extends StateHolder<T> implements GeneratedComponentManager {
    /**
     * Taken from FragmentComponentManager.isGetContextFixDisabled when the wrapper is made; when
     * true, getContext still returns the wrapper after the fragment has lost its base context.
     */
    public boolean hasBaseContext;
    /**
     * Set before injection starts, so repeated attach calls inject only once.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    /**
     * Volatile so that the double-checked lazy creation in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as the superclass onAttach(Activity)
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = componentContext;
        // A second attach to another activity fails here, because the wrapper kept from the first
        // attach would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context activityRef) {
        // Both attach overrides can run for one attach; the null check in initComponentContext and
        // the injected flag keep setup to a single pass.
        super.onAttach(activityRef);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a wrapper bound to this fragment as their context,
        // so they use the same component as the fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentComponentManager.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new HiltContextWrapper(base, this);
            // Only the first call creates the wrapper; later calls keep it even if the base
            // context has changed.
            hasBaseContext = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the flag is false, callers get null rather than an
        // unwrapped context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The component is cast first to the marker interface and then to FragmentComponent;
            // any other component type fails with ClassCastException.
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            SavedFragment fragment = (SavedFragment) this;
            FragmentComponent component = (FragmentComponent) entryPoint;
            AppComponent singleton = component.coreComponent;
            // The adapter comes from the fragment-level provider, the routing controller is built
            // here around the fragment itself, and the remaining values are read from the shared
            // coreComponent.
            fragment.mapStateHolder = (MeasureState) singleton.utilsProvider.get();
            fragment.routing = new RoutingController(fragment);
            fragment.deepLinkBuilder = AppComponent.createDeepLinkBuilder(singleton);
            fragment.fileManager = singleton.fileStore();
            fragment.databaseManager = (MeasurementRepository) singleton.measurementRepositoryProvider.get();
            fragment.advertViewer = app.ads2.AdsManager.adController;
            fragment.appHelper = AppUtils.createAppHelper();
            fragment.savedRecycleViewAdapter = (SavedAdapterFactory) component.savedAdapterFactoryProvider.get();
        }
    }
}
