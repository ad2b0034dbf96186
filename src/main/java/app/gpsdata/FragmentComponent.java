/*
 * Holds the per-fragment dependency graph. Seven SwitchingProviders of component kind 1, each
 * wrapped by LazyProvider.provider, build the fragment's router, gated condition, map objects,
 * saved adapter factory and detail adapter on demand. Several of them read each other's providers
 * while being built. A static helper assembles the location permission request that two of those
 * bindings share, and injectSettingsFragment fills a settings screen's fields from app-wide
 * providers and helpers.
 */
package app.gpsdata;

import app.location3.LocationSource;
import app.location3.LocationTracker;
import app.location3.LocationHandler;
import app.location3.Marker;
import app.location3.Options;

import app.filter.FilterHost;

import app.map.tasks.MapFragmentEntryPoint;

import saved.tasks.ComponentEntryPoint;

import app.detail.save.SaveDetailHandler;

import settings.actions.SettingsActionHandler;

import app.pipeline.TaskObserver;

import app.scope.ComponentScope;

import androidx.fragment.app.Fragment;

import app.permission.PermissionDialogConfig;
import app.permission.PermissionRequest;

import app.inject.LazyProvider;

import com.melralor.gps.area.calculator.ui.settings.SettingsFragment;

import app.dynamiclink.AnalyticsEvents;
import app.lifecycle.LifecycleManager;
import app.prefs.PrefsStore;

import language.LanguageManager;

import reminders.WearReminders;

import routing.RoutingController;

import utils.AppUtils;

import javax.inject.Provider;

import app.util.ListUtils;

import maps.internal.listeners.LocationUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FragmentComponent implements LocationSource, LocationTracker, LocationHandler, Marker, Options, FilterHost,
        MapFragmentEntryPoint, ComponentEntryPoint, SaveDetailHandler, SettingsActionHandler, TaskObserver, ComponentScope {
    public final AppComponent coreComponent;
    public final ActivityComponent activityComponent;
    public final Fragment fragment;
    public final Provider saveDetailControllerProvider;
    public final Provider gatedConditionProvider;
    public final Provider measureStateProvider;
    public final Provider mapControllerProvider;
    public final Provider mapResourcesProvider;
    public final Provider savedAdapterFactoryProvider;
    public final Provider saveDetailPresenterProvider;

    public FragmentComponent(AppComponent coreComponent, ScopedComponent scopedComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.coreComponent = coreComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        // Id 0 builds a RoutingController for this fragment; id 2 pulls it in when building a
        // RouteEditor.
        saveDetailControllerProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 0, 1));
        // Id 1 builds a DataStoreGatedCondition from fragment-scoped location and Bluetooth
        // permission requests.
        gatedConditionProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 1, 1));
        // Id 4 builds a MapResources from the application context; ids 2 and 3 cast this
        // provider's result to MapResources.
        measureStateProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 4, 1));
        // Id 3 builds a MapController; id 2 reads it through this field.
        mapControllerProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 3, 1));
        // Id 2 builds a RouteEditor, so get() on this field returns a RouteEditor.
        mapResourcesProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 2, 1));
        savedAdapterFactoryProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 5, 1));
        // Id 6 builds a DetailedAdapter; id 5 above builds a SavedAdapterFactory, and neither
        // needs other dependencies.
        saveDetailPresenterProvider = LazyProvider.provider(new SwitchingProvider(coreComponent, this, 6, 1));
    }

    /**
     * Builds a fine-plus-coarse location request bound to the component's fragment.
     * SwitchingProvider ids 1 and 3 both call it, and each call makes a new request object.
     */
    public static PermissionRequest locationPermissionRequest(FragmentComponent fragmentComponent) {
        Fragment fragment = fragmentComponent.fragment;
        // Throws Kotlin's null-parameter exception if the component has no fragment, before any
        // string is read.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        List locationPermissions = ListUtils.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"});
        // Both strings come from the fragment's resources. PermissionDialogConfig takes the
        // message before the title, so keep this argument order when editing.
        String locationTitle = LocationUtils.getString(2132017778, fragment);
        String locationMessage = LocationUtils.getString(2132017777, fragment);
        PermissionDialogConfig locationConfig = new PermissionDialogConfig(locationPermissions, locationMessage, locationTitle, null);
        return new PermissionRequest(fragment, locationConfig);
    }

    /**
     * Fills SettingsFragment's graph members (Hilt's injectSettingsFragment). The fragment builds
     * its own permission requests and Bluetooth helper; settingsHelper and adManager are not in
     * this graph.
     */
    public final void injectSettingsFragment(SettingsFragment fragment) {
        AppComponent core = this.coreComponent;
        fragment.permissionHelper = WearReminders.instance;
        // eventLogger and firebaseManager both receive the same AnalyticsEvents.analytics object.
        fragment.eventLogger = AnalyticsEvents.analytics;
        fragment.billing = AppUtils.createAppHelper();
        // A new RoutingController is made on each injection, separate from the one
        // saveDetailControllerProvider builds for this component.
        fragment.routing = new RoutingController(fragment);
        fragment.firebaseManager = AnalyticsEvents.analytics;
        fragment.locationReader = AppUtils.createLocationManager();
        // The prefs store and the lifecycle manager come from app-wide providers and are cast; a
        // provider returning another type would throw ClassCastException here.
        fragment.dataStore = (PrefsStore) core.prefsStoreProvider.get();
        fragment.advertViewer = core.advertViewer();
        // Each injection gets a DeepLinkBuilder from the app component's factory method.
        fragment.intentGenerator = AppComponent.createDeepLinkBuilder(core);
        fragment.languageManager = (LanguageManager) LanguageManager.instance.getValue();
        fragment.lifecycleManager = (LifecycleManager) core.lifecycleManagerProvider.get();
    }
}
