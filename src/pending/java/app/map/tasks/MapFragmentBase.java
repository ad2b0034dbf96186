package app.map.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import com.melralor.gps.area.calculator.ui.map.MapFragment;

import app.fragment.FragmentBase;
import app.component.GeneratedComponentManager;
import app.gpsdata.FragmentComponentImpl;
import app.gpsdata.SingletonComponentImpl;
import app.checks.Preconditions;
import app.data.DataRepository;
import app.di.AppModule;
import app.prefs.PrefsStore;
import app.common.CoroutineUtils;
import app.map.state.MapStateHolder;
import app.map.state.MeasurementController;
import app.map.coordinator.MapCoordinator;
import app.map.navigation.MapNavigator;
import app.review.RecommendationViewer;
import app.orientation.BaseViewModel;
import app.viewmodel.factory.ViewModelStores;
import app.activity.ActivityRef;
import app.orientation.HiltContextWrapper;
import app.orientation.ComponentManager;

/**
 * Hilt-style base for the map fragment: wraps its context, builds the component lazily and injects
 * fields once on attach or create.
 */
public abstract class MapFragmentBase<T extends BaseViewModel> extends FragmentBase<T> implements GeneratedComponentManager {
    public volatile ComponentManager componentManager;
    public boolean hasContext;
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity, since the wrapped context and
        // injected fields stay tied to the first one.
        boolean valid = componentContext == null
                || ComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        // Wrapper is built before injection so the component sees a context.
        initContextWrapper();
        injectFields();
    }

    @Override
    public final void onCreate(ActivityRef ref) {
        // Injection also runs here; the injected flag makes the second call a no-op.
        super.onCreate(ref);
        initContextWrapper();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-aware context, so view-level lookups resolve through
        // this fragment.
        LayoutInflater cloned = inflater.cloneInContext(new HiltContextWrapper(inflater, this));
        return cloned;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and only one
        // manager is ever created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final e0_2 getDefaultViewModelProviderFactory() {
        return ViewModelStores.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the flag from initContextWrapper says to keep handing
        // out the wrapper.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    public final void initContextWrapper() {
        // The wrapper is made once and kept, so later calls return the same context.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasContext = CoroutineUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    // Fills the fragment's dependencies from the generated component, only once.
    public final void injectFields() {
        // Flag is set first, so a re-entrant call during injection cannot inject twice.
        if (!injected) {
            injected = true;
            MapFragmentEntryPoint entryPoint =
                    ((MapFragmentEntryPoint) generatedComponent());
            // Assumes every subclass is MapFragment; another subclass fails this cast.
            MapFragment fragment = ((MapFragment) this);
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) entryPoint;
            SingletonComponentImpl singletonComponent = fragmentComponent.singletonComponent;
            fragment.appSettings = singletonComponent.appSettings();
            fragment.dataRepository = (DataRepository) fragmentComponent.dataRepositoryProvider.get();
            fragment.intentGenerator = SingletonComponentImpl.intentGenerator(singletonComponent);
            fragment.coordinateFormatter = AppModule.provideCoordinateFormatter();
            fragment.prefsStore = (PrefsStore) singletonComponent.prefsStoreProvider.get();
            // Runs after prefsStore is fetched and before mapStateHolder; keep this order when
            // adding providers.
            singletonComponent.initialize();
            fragment.mapStateHolder = (MapStateHolder) singletonComponent.mapStateHolderProvider.get();
            fragment.measurementController = (MeasurementController) fragmentComponent.measurementControllerProvider.get();
            fragment.mapCoordinator = (MapCoordinator) fragmentComponent.mapCoordinatorProvider.get();
            fragment.mapNavigator = (MapNavigator) singletonComponent.mapNavigatorProvider.get();
            RecommendationViewer viewer = RecommendationViewer.instance;
            // The viewer is a static instance set elsewhere; injecting before it exists fails
            // here.
            if (viewer == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            fragment.recommendationViewer = viewer;
            fragment.distanceFormatter = AppModule.provideDistanceFormatter();
        }
    }
}
