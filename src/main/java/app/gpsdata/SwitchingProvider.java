/*
 * One Provider class serves the bindings of the activity, fragment and view model graphs.
 * componentKind picks which component type the stored scope is cast to, and id picks which object
 * get() builds within it. Each get() builds its object from the app component's providers and
 * factory helpers and, for kinds 0 and 1, from sibling providers on the same component. Those
 * sibling fields must be assigned before get() runs. An unknown id in any kind throws an
 * AssertionError whose message is the id, so id 7 in the fragment kind gives "7". An unknown kind
 * falls through to the view model branch.
 */
package app.gpsdata;

import app.navigation.DeepLinkBuilder;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.SavedStateHandle;

import app.measurement.MeasurementModel;

import app.prefs.PrefsStore;

import androidx.fragment.app.FragmentActivity;

import app.permission.PermissionDialogConfig;
import app.permission.PermissionRequest;

import app.datastore.DataStoreGatedCondition;

import javax.inject.Provider;

import app.scope.ComponentScope;

import com.melralor.gps.area.calculator.ui.filter.FilterViewModelImpl;
import com.melralor.gps.area.calculator.ui.map.MapViewModelImpl;
import com.melralor.gps.area.calculator.ui.saved.SavedViewModelImpl;
import com.melralor.gps.area.calculator.ui.saved.detailed.SavedDetailedViewModelImpl;

import location.reader.LocationReaderManager;

import app.orientation.BaseViewModel;

import app.map.MapController;
import app.map.MapResources;
import app.map.MeasureState;

import app.measurements.data.MeasurementRepository;

import app.cache.FileStore;

import app.storage2.FileLoader;

import app.core2.ContextFormatter;

import androidx.fragment.app.Fragment;


import app.state.StateBinder;


import app.map.RouteEditor;

import utils.AppUtils;

import app.util2.AppHelper;

import mapper.ModelMapper;

import maps.internal.listeners.LocationUtils;

import app.util.ListUtils;

import routing.RoutingController;

import detailedui.DetailedAdapter;

import saved.tasks.SavedAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SwitchingProvider implements Provider {
    // 0 = activity component, 1 = fragment component, otherwise view model component
    public final int componentKind;
    public final AppComponent coreComponent;
    /**
     * Typed as ComponentScope and downcast inside get(), so a component that does not match the
     * kind throws ClassCastException when get() runs, not when the provider is built.
     */
    public final ComponentScope component;
    /**
     * Selects the binding within a kind: 0–1 for the activity kind, 0–6 for the fragment kind and
     * 0–3 for view models.
     */
    public final int id;

    public SwitchingProvider(AppComponent coreComponent, ComponentScope component, int id, int componentKind) {
        this.componentKind = componentKind;
        this.coreComponent = coreComponent;
        this.component = component;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (componentKind) {
            case 0:
                {
                    ActivityComponent activityComponent = (ActivityComponent) this.component;
                    int id = this.id;
                    Object instance;
                    if (id != 0) {
                        if (id != 1) {
                            // Any id other than 0 or 1 for the activity kind is a wiring error,
                            // reported with the id as its message.
                            throw new AssertionError(id);
                        }
                        instance = activityComponent.activity;
                    } else {
                        // Builds the activity-level gated condition from the app-wide prefs store
                        // plus separate location and Bluetooth permission requests, both bound to
                        // the activity.
                        PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                        // The activity is taken through activityProvider (id 1 of this same kind)
                        // rather than from the field, and the provider is read a second time for
                        // the Bluetooth request.
                        FragmentActivity fragmentActivity = (FragmentActivity) activityComponent.activityProvider.get();
                        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
                        // Fine and coarse location are asked for together in one dialog config.
                        List locationPermissions = ListUtils.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"});
                        String locationTitle = fragmentActivity.getString(2132017778);
                        String locationMessage = fragmentActivity.getString(2132017777);
                        Intrinsics.checkNotNullExpressionValue(locationMessage, "getString(...)");
                        PermissionDialogConfig locationConfig = new PermissionDialogConfig(locationPermissions, locationMessage, locationTitle, null);
                        PermissionRequest locationRequest = new PermissionRequest(fragmentActivity, locationConfig);
                        FragmentActivity bluetoothActivity = (FragmentActivity) activityComponent.activityProvider.get();
                        Intrinsics.checkNotNullParameter(bluetoothActivity, "fragmentActivity");
                        // Chooses Bluetooth permissions by platform level. SDK_INT 33 gives
                        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN, while SDK_INT 30 falls back to the
                        // single BLUETOOTH permission.
                        List bluetoothPermissions = Build.VERSION.SDK_INT >= 31
                                ? ListUtils.listOf(new String[]{"android.permission.BLUETOOTH_CONNECT",
                                "android.permission.BLUETOOTH_SCAN"}) : LocationUtils.listOf("android.permission.BLUETOOTH");
                        String bluetoothTitle = bluetoothActivity.getString(2132017313);
                        String bluetoothMessage = bluetoothActivity.getString(2132017312);
                        Intrinsics.checkNotNullExpressionValue(bluetoothMessage, "getString(...)");
                        PermissionDialogConfig bluetoothConfig = new PermissionDialogConfig(bluetoothPermissions, bluetoothMessage, bluetoothTitle, null);
                        PermissionRequest bluetoothRequest = new PermissionRequest(bluetoothActivity, bluetoothConfig);
                        // Arguments run prefs store, location request, then Bluetooth request; the
                        // leading 0 sets this instance apart from the fragment-scoped one.
                        instance = new DataStoreGatedCondition(0, prefsStore, locationRequest, bluetoothRequest);
                    }
                    return instance;
                }
            case 1:
                {
                    AppComponent coreComponent = this.coreComponent;
                    // Kind 1 requires a FragmentComponent. The sibling providers read below are
                    // its fields, so the ids wired in its constructor decide which object each
                    // cast receives.
                    FragmentComponent fragmentComponent = (FragmentComponent) this.component;
                    int id = this.id;
                    Object instance;
                    switch (id) {
                        case 0:
                            {
                                Fragment fragment = fragmentComponent.fragment;
                                Context context = coreComponent.applicationContextModule.context;
                                // The fragment's router (RouteEditor's routing, id 2).
                                instance = new RoutingController(fragment);
                                break;
                            }
                        case 1:
                            {
                                // Fragment-scoped gated condition: the location request comes from
                                // the shared static helper, while the Bluetooth request is
                                // assembled inline against the fragment.
                                PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                                PermissionRequest locationRequest = FragmentComponent.locationPermissionRequest(fragmentComponent);
                                Fragment fragment = fragmentComponent.fragment;
                                Intrinsics.checkNotNullParameter(fragment, "fragment");
                                // Same API-31 split as the activity binding; change both copies
                                // together so the two conditions keep asking for the same
                                // permissions.
                                List bluetoothPermissions = Build.VERSION.SDK_INT >= 31
                                        ? ListUtils.listOf(new String[]{"android.permission.BLUETOOTH_CONNECT",
                                        "android.permission.BLUETOOTH_SCAN"}) : LocationUtils.listOf("android.permission.BLUETOOTH");
                                String bluetoothTitle = LocationUtils.getString(2132017313, fragment);
                                String bluetoothMessage = LocationUtils.getString(2132017312, fragment);
                                PermissionDialogConfig bluetoothConfig = new PermissionDialogConfig(bluetoothPermissions, bluetoothMessage, bluetoothTitle, null);
                                PermissionRequest bluetoothRequest = new PermissionRequest(fragment, bluetoothConfig);
                                // Unlike the activity binding (kind 0), this is the condition's
                                // other kind (1).
                                instance = new DataStoreGatedCondition(1, prefsStore, locationRequest, bluetoothRequest);
                                break;
                            }
                        case 2:
                            {
                                // Building a RouteEditor resolves the MapController (id 3), then
                                // MapResources (id 4), then the router (id 0), and MapController
                                // itself reads id 4 as well.
                                Fragment fragment = fragmentComponent.fragment;
                                Context context = coreComponent.applicationContextModule.context;
                                PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                                // A new MeasurementModel is made for each RouteEditor rather than
                                // taken from a provider.
                                MeasurementModel stateBinder = new MeasurementModel();
                                MapController mapController = (MapController) fragmentComponent.mapControllerProvider.get();
                                MapResources measureState = (MapResources) fragmentComponent.measureStateProvider.get();
                                LocationReaderManager locationReader = AppUtils.createLocationManager();
                                RoutingController saveDetailController = (RoutingController) fragmentComponent.saveDetailControllerProvider.get();
                                instance = new RouteEditor(fragment, context, prefsStore, stateBinder, mapController, measureState, locationReader, saveDetailController);
                                break;
                            }
                        case 3:
                            {
                                // Builds a MapController from the fragment, MapResources (id 4),
                                // prefs, a new location permission request and two
                                // createLocationManager() results, passed in that order.
                                Fragment fragment = fragmentComponent.fragment;
                                MapResources measureState = (MapResources) fragmentComponent.measureStateProvider.get();
                                PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                                PermissionRequest locationRequest = FragmentComponent.locationPermissionRequest(fragmentComponent);
                                LocationReaderManager locationReader = AppUtils.createLocationManager();
                                LocationReaderManager locationReaderManager = AppUtils.createLocationManager();
                                instance = new MapController(fragment, measureState, prefsStore, locationRequest, locationReader, locationReaderManager);
                                break;
                            }
                        case 4:
                            {
                                Context context = coreComponent.applicationContextModule.context;
                                // The map's resources (id 4 feeds MapController and MapResources users).
                                instance = new MapResources(context);
                                break;
                            }
                        case 5:
                            // SwitchingProvider.get() builds a new factory on each call; any reuse
                            // depends on the LazyProvider wrapper in FragmentComponent.
                            instance = new SavedAdapterFactory();
                            break;
                        case 6:
                            {
                                Fragment fragment = fragmentComponent.fragment;
                                instance = new DetailedAdapter();
                                break;
                            }
                        default:
                            throw new AssertionError(id);
                    }
                    return instance;
                }
            default:
                {
                    // In the view model kind, only id 0 uses the stored component; ids 1 to 3 are
                    // built from app-wide providers alone.
                    AppComponent coreComponent = this.coreComponent;
                    int id = this.id;
                    BaseViewModel viewModel;
                    // The nested checks map id 0 to the filter view model, 1 to the map, 2 to the
                    // saved detail and 3 to the saved list; any other id throws.
                    if (id != 0) {
                        if (id != 1) {
                            if (id != 2) {
                                if (id != 3) {
                                    throw new AssertionError(id);
                                }
                                MeasurementRepository repository = (MeasurementRepository) coreComponent.measurementRepositoryProvider.get();
                                FileStore storage = (FileStore) coreComponent.fileManagerProvider.get();
                                DeepLinkBuilder dispatcherProvider = AppComponent.createDeepLinkBuilder(coreComponent);
                                Context context = coreComponent.applicationContextModule.context;
                                // Two FileLoaders are built, each from its own fileStore() call,
                                // with the integers 0 and 1, and combined into one
                                // ContextFormatter passed as the loaders argument.
                                FileStore firstFileStore = coreComponent.fileStore();
                                FileLoader firstLoader = new FileLoader(context, firstFileStore, 0);
                                FileStore secondFileStore = coreComponent.fileStore();
                                FileLoader secondLoader = new FileLoader(context, secondFileStore, 1);
                                ContextFormatter loaders = new ContextFormatter(firstLoader, secondLoader);
                                LocationReaderManager locationReader = AppUtils.createLocationManager();
                                // Saved view model gets fresh InputDialogHelper and AppHelper
                                // instances of fixed kinds (R8 merges), while other bindings use
                                // the shared Singletons.retryPolicy().
                                analytics.bridge.InputDialogHelper rateLimiter = new analytics.bridge.InputDialogHelper(10);
                                ModelMapper contextFormatter = coreComponent.contextFormatter();
                                AppHelper retryPolicy = new AppHelper(22);
                                PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                                viewModel = new SavedViewModelImpl(repository, storage, dispatcherProvider, loaders, locationReader, rateLimiter, contextFormatter, retryPolicy, prefsStore);
                            } else {
                                MeasurementRepository repository = (MeasurementRepository) coreComponent.measurementRepositoryProvider.get();
                                // The singleton map state (index 9, MapStateHolder to the view model).
                                MeasureState routeEditor = (MeasureState) coreComponent.utilsProvider.get();
                                LocationReaderManager locationReader = AppUtils.createLocationManager();
                                FileStore storage = (FileStore) coreComponent.fileManagerProvider.get();
                                DeepLinkBuilder dispatcherProvider = AppComponent.createDeepLinkBuilder(coreComponent);
                                // This view model takes its AppHelper from
                                // AppUtils.createAppHelper(), unlike the saved list view model.
                                AppHelper retryPolicy = AppUtils.createAppHelper();
                                PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                                viewModel = new SavedDetailedViewModelImpl(repository, routeEditor, locationReader, storage, dispatcherProvider, retryPolicy, prefsStore);
                            }
                        } else {
                            MeasurementRepository repository = (MeasurementRepository) coreComponent.measurementRepositoryProvider.get();
                            LocationReaderManager locationReader = AppUtils.createLocationManager();
                            FileStore storage = (FileStore) coreComponent.fileManagerProvider.get();
                            // Each view model binding calls the app component's
                            // createDeepLinkBuilder for its dispatcher argument.
                            DeepLinkBuilder dispatcherProvider = AppComponent.createDeepLinkBuilder(coreComponent);
                            PrefsStore prefsStore = (PrefsStore) coreComponent.prefsStoreProvider.get();
                            viewModel = new MapViewModelImpl(repository, locationReader, storage, dispatcherProvider, prefsStore);
                        }
                    } else {
                        // Only this binding needs the component to be a ViewModelComponent; if it
                        // was built with another scope, this cast throws ClassCastException.
                        SavedStateHandle savedStateHandle = ((ViewModelComponent) this.component).owner;
                        ModelMapper contextFormatter = coreComponent.contextFormatter();
                        viewModel = new FilterViewModelImpl(savedStateHandle, contextFormatter);
                    }
                    return viewModel;
                }
        }
    }
}
