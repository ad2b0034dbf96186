package saved.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.melralor.gps.area.calculator.ui.saved.SavedFragment;

import app.orientation.BaseViewModel;
import app.orientation.StateHolder;
import checks.Checks;
import component.GeneratedComponentManager;
import di.GpsDataComponent;
import di.GpsDataSingleton;
import app.cache.FileStore;
import host.ActivityRef;
import importing.ImportDialogHelper;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import maps.MapStore;
import misc.CoroutineUtils;
import providers.Providers;
import app.measurements.data.MeasurementRepository;
import viewmodels.ViewModelStores;

/**
 * Hilt-style base for fragments of the saved screen: wraps the context, builds the component
 * lazily and injects SavedFragment fields once.
 */
public abstract class ComponentFragment<T extends BaseViewModel> extends StateHolder<T> implements GeneratedComponentManager {
    public boolean hasBaseContext;
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as the superclass onAttach(Activity)
        mCalled = true;
        HiltContextWrapper contextWrapper = componentContext;
        // A second attach is allowed only for the same activity, because the wrapper built on the
        // first attach keeps that activity.
        Checks.checkArgument(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The context wrapper must exist before injection, since injection reaches the component
        // through generatedComponent().
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(ActivityRef activityRef) {
        super.onAttach(activityRef);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, so they resolve the fragment's
        // component rather than the activity's.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so a thread that sees it non-null
        // sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelStores.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built once; later attaches reuse the first wrapper, which is why onAttach checks the
        // activity.
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new HiltContextWrapper(base, this);
            hasBaseContext = CoroutineUtils.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned instead of a wrapper around
        // null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void injectFragment() {
        // The flag is set before the fields are filled, so a second attach never injects again.
        if (!injected) {
            injected = true;
            ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
            // The cast makes this base usable only by SavedFragment; any other subclass throws
            // ClassCastException here.
            SavedFragment fragment = (SavedFragment) this;
            GpsDataComponent component = (GpsDataComponent) entryPoint;
            GpsDataSingleton singleton = component.singleton;
            fragment.mapStore = (MapStore) singleton.mapStore.get();
            fragment.importDialogHelper = (ImportDialogHelper) component.importDialogHelper.get();
            fragment.dataSource = GpsDataSingleton.create(singleton);
            fragment.fileStore = (FileStore) singleton.fileStore.get();
            fragment.measurementRepository = (MeasurementRepository) singleton.measurementRepository.get();
            fragment.primaryProvider = Providers.provideFirst();
            fragment.secondaryProvider = Providers.provideSecond();
            fragment.savedRecycleViewAdapter = (SavedAdapterFactory) component.adapterFactory.get();
        }
    }
}
