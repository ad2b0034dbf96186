/*
 * Boots the app process. onCreate first calls initDependencies, which fills the CachedProvider
 * fields from the AppComponent graph and runs Application.onCreate. It then sets up the
 * process-wide libraries in a fixed order: analytics, billing, remote messaging, recommendations,
 * the location reader, ads, wear connectivity and reminders, the export coroutine, the location
 * notification channel, locale-based unit defaults and wear data sync. Most library steps throw
 * IllegalArgumentException when their static instance is already set, so the sequence can run only
 * once per process. App also registers itself as a start listener, and its onAppStart returns a
 * pending location-permission request for a MainActivity that lacks the permission.
 */
package com.melralor.gps.area.calculator;

import androidx.appcompat.app.AppCompatActivity;

import actions.IndexedAction;

import adrequest.AdRequestConfig;

import ads.AdMode;
import ads2.AdsViewModel;
import ads2.AdvertViewerConfig;

import adsclient.AdsClient;

import app.ads3.AdsInitializer;

import app.ads2.AdsManager;

import adunits.AdUnitsBuilder;
import app.ui.actions.ImageTarget;

import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.FirebaseBridge;
import app.dynamiclink.FirebaseManager;
import app.dynamiclink.NoOpAnalytics;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.W;

import com.google.android.gms.tasks.Task;

import billing.PurchaseManager;

import billinginit.BillingLib;

import app.cache.PreferenceKeys;

import callbacks.IndexedCallback;

import collect.RecommendationStartListener;
import app.collect.StateCollector;

import collections.IterableUtils;
import collections.SetUtils;

import com.melralor.gps.area.calculator.ui.MainActivity;

import components.ComponentManager;
import components.ServiceComponentProvider;

import configcompat.ConfigurationApi24;

import kotlin.Lazy;
import kotlin.Result.Failure;

import kotlin.coroutines.Continuation;

import country.CountryResolver;

import app.prefs.PrefsStore;

import app.feedback.FeedbackStore;

import app.geoid.LocationServiceRegistry;

import app.gpsdata.AppComponent;
import app.gpsdata.ExportFileNamesLambdaKt;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import launchers.CoroutineLauncher;

import listeners.SuccessListener;

import localecompat.LocaleListWrapper;

import location.reader.AltitudeSource;
import location.reader.LocationReaderManager;
import location.reader.ReaderParams;
import location.reader.ReaderState;


import messaging.RemoteMessaging;

import app.model.MoreAppsCache;

import notificationcompat.ChannelApi26;
import notificationcompat.NotificationManagerWrapper;

import notifications.LocationServiceNotifier;

import permissions.LocationPermissionHandler;

import app.prefs.PreferenceStore;

import providers.CachedProvider;

import app.recommendation2.RateCounterStore;

import recommendations.RecommendationLib;

import reminders.WearReminders;

import app.wear.install.CollectOnLifecycleCoroutineKt;
import app.wear.install.RefreshReminderIdCoroutineKt;
import app.wear.install.WearReminderStore;

import results.ResultUtils;

import app.lifecycle.AppStartListener;
import app.lifecycle.CallIfNoMoreImportant;
import app.lifecycle.DisplayingDataWithPendingResult;
import app.lifecycle.LifecycleManager;
import app.lifecycle.PriorityAfterCall;
import app.lifecycle.ResultCode;

import suppliers.ComponentSupplier;

import config.MeasurementSettingsProvider;

import userprops.UserProperties;

import app.watchlist.stats.WearableConnectivityManager;

import wearmanager.LifecycleCollector;
import sync.WearSyncCoordinator;
import wearmanager.WearSyncCoroutine;

public class App extends Application implements AppStartListener, ServiceComponentProvider {

    /**
     * Source of the graph for both initDependencies and getDependencyGraph, which read it through
     * this one ComponentManager.
     */
    public final ComponentManager dependencies = new ComponentManager(new ComponentSupplier(27, this));
    /**
     * Set on the first initDependencies call so that the provider fields are assigned only once.
     */
    public boolean initialized = false;
    /**
     * Each provider field below stays null until initDependencies runs. Every read in onCreate
     * checks for null and throws the Kotlin uninitialized-property exception named after the
     * field. The names are used as they stand: for example, countryResolver wraps the graph's
     * fileSystemProvider and is read as a CountryResolver.
     */
    public CachedProvider countryResolver;
    public CachedProvider dataStore;
    public CachedProvider adConfigStore;
    public CachedProvider remoteMessagingHelper;
    public CachedProvider notificationCreator;
    public CachedProvider advertViewerHelper;
    public CachedProvider lifecycleManager;
    public CachedProvider firebaseUserDataProvider;
    public CachedProvider wearManager;
    /** Read by exportFileNamesLambda (app.gpsdata). */
    public CachedProvider fileManager;
    public CachedProvider databaseManager;

    /**
     * Any activity other than MainActivity gets ResultCode.INSTANCE at once, and the continuation
     * is not used on either path.
     */
    @Override
    public final Object onAppStart(AppCompatActivity activity, Continuation continuation) {
        MainActivity mapActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
        if(mapActivity == null) {
            return ResultCode.INSTANCE;
        }
        // The handler is a lateinit-style field on MainActivity, so an unset handler fails with
        // the uninitialized-property exception instead of yielding null.
        LocationPermissionHandler permissionHandler = ((MainActivity)mapActivity).locationPermissionHandler;
        if (permissionHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationPermissionHandler");
            throw null;
        }
        // Without location permission, the start result carries a pending map fragment task. With
        // permission, nothing is pending.
        // The pending task is MapFragmentTask's variant 2 (ask MainActivity for the location
        // permission), written out here: that class also holds the map screen's variants.
        return !permissionHandler.hasPermission() ? new DisplayingDataWithPendingResult(cont -> permissionHandler.requestPermission((Continuation) cont)) : ResultCode.INSTANCE;
    }

    /**
     * super.onCreate() sits outside the initialized check, so it runs on every call. onCreate
     * reaches Application.onCreate through here, and a second call repeats that call while leaving
     * the fields as they are.
     */
    public final void initDependencies() {
        if (!this.initialized) {
            this.initialized = true;
            // Each provider of the graph is wrapped in a CachedProvider, and later code gets each
            // object through get() on the matching field.
            AppComponent component = (AppComponent)this.dependencies.getDependencyGraph();
            this.countryResolver = CachedProvider.of(component.fileSystemProvider);
            this.dataStore = CachedProvider.of(component.dataStoreProvider);
            // The two bindings left (indices 9 and 10); App never reads them.
            this.adConfigStore = CachedProvider.of(component.utilsProvider);
            this.remoteMessagingHelper = CachedProvider.of(component.controllerProvider);
            this.notificationCreator = CachedProvider.of(component.storageProvider);
            this.advertViewerHelper = CachedProvider.of(component.analyticsProvider);
            this.lifecycleManager = CachedProvider.of(component.lifecycleManagerProvider);
            this.firebaseUserDataProvider = CachedProvider.of(component.mapProvider);
            this.wearManager = CachedProvider.of(component.screenProvider);
            this.fileManager = CachedProvider.of(component.fileManagerProvider);
            this.databaseManager = CachedProvider.of(component.databaseProvider);
        }
        super.onCreate();
    }

    /**
     * Answers ServiceComponentProvider callers through the same ComponentManager that
     * initDependencies read from.
     */
    @Override
    public final Object getDependencyGraph() {
        return this.dependencies.getDependencyGraph();
    }

    @Override
    public void onCreate() {
        // Must run before any provider field is read, because every read below would otherwise
        // throw.
        this.initDependencies();
        CachedProvider lifecycleManager1 = this.lifecycleManager;
        if(lifecycleManager1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleManager");
            throw null;
        }
        ((LifecycleManager)lifecycleManager1.get()).addAppStartListener(this, new PriorityAfterCall(0.9));
        FirebaseBridge.companion.getClass();
        // Analytics may be replaced only while it still holds NoOpAnalytics; if anything set it
        // earlier, this throws before FirebaseManager is installed.
        if (!(AnalyticsEvents.analytics instanceof NoOpAnalytics)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        AnalyticsEvents.analytics = new FirebaseManager();
        ImageTarget purchaseAction = new ImageTarget(0);
        // The purchase manager gets these two product ids and an IndexedCallback(22) around
        // ImageTarget(0), and BillingLib is published just before it.
        Set productIds = SetUtils.setOf(new String[]{"annual_ads_free_sensors", "month_ads_free_sensors"});
        if (BillingLib.instance != null) {
            throw new IllegalArgumentException("Billing lib already initialized");
        }
        BillingLib billingInitializer = new BillingLib(13);
        BillingLib.instance = billingInitializer;
        PurchaseManager.instance = new PurchaseManager(productIds, new IndexedCallback(22, purchaseAction));
        if (RemoteMessaging.instance != null) {
            throw new IllegalArgumentException("RemoteMessaging already initialized");
        }
        RemoteMessaging.instance = new RemoteMessaging();
        ImageTarget productHandler = new ImageTarget(27);
        if (RecommendationLib.instance != null) {
            throw new IllegalArgumentException("Recommendation lib already initialized");
        }
        RecommendationLib recommendationInitializer = new RecommendationLib();
        // The library gets its callback, feedback store, more-apps cache and rate counter before
        // any listener or coroutine can reach it.
        recommendationInitializer.callback = productHandler;
        recommendationInitializer.feedbackStore = new FeedbackStore();
        recommendationInitializer.moreAppsCache = (MoreAppsCache)MoreAppsCache.lazyInstance.getValue();
        recommendationInitializer.rateCounterStore = new RateCounterStore();
        // Two start listeners over the same library, variants 0 and 1, which are registered below
        // with thresholds 0.05 and 0.2.
        RecommendationStartListener productFilter = new RecommendationStartListener(recommendationInitializer, 0);
        RecommendationStartListener purchaseRepository = new RecommendationStartListener(recommendationInitializer, 1);
        // A shared mutable flag that starts true; the StateCollector coroutine receives it
        // together with the manager and the library.
        BooleanRef isFirstCall = new BooleanRef();
        isFirstCall.element = true;
        // Reads the static LifecycleManager.instance, not the provider field, and that instance
        // must already be set here.
        LifecycleManager manager = LifecycleManager.instance;
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        CoroutineLauncher.launch(W.f(manager.processLifecycle), null, new StateCollector(manager, isFirstCall, recommendationInitializer, null), 3);
        manager.addAppStartListener(productFilter, new CallIfNoMoreImportant(0.05));
        manager.addAppStartListener(purchaseRepository, new CallIfNoMoreImportant(0.2));
        // Published only after the collector and both listeners are set up, so any throw above
        // leaves instance null.
        RecommendationLib.instance = recommendationInitializer;
        CachedProvider dataStore = this.dataStore;
        if(dataStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        }
        // The location reader parameters come from a snapshot of the stored preferences, so the
        // reader starts with the saved settings.
        ReaderParams config = PreferenceKeys.toReaderParams(((PreferenceStore)((PrefsStore)dataStore.get())).snapshot());
        AltitudeSource saver = new AltitudeSource();
        if (LocationReaderManager.instance != null) {
            throw new IllegalArgumentException("Location lib already initialized");
        }
        LocationReaderManager mgr = new LocationReaderManager(config, saver);
        LocationReaderManager.instance = mgr;
        LocationServiceRegistry registry = mgr.serviceRegistry;
        registry.getClass();
        // The registry points back to the manager only weakly; the strong reference is the static
        // LocationReaderManager.instance.
        registry.managerRef = new WeakReference<>(mgr);
        // State is refreshed before logging, and the extra state log is written only when the
        // refreshed state is Stopped.
        mgr.updateReaderState();
        mgr.logReaderParams();
        if(mgr.state == ReaderState.Stopped) {
            mgr.logState();
        }
        CachedProvider advertViewerHelper = this.advertViewerHelper;
        if(advertViewerHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("advertViewerHelper");
            throw null;
        }
        AdsInitializer adsInitializer = (AdsInitializer)advertViewerHelper.get();
        adsInitializer.getClass();
        // Example: settings.isEnabled() returning true gives NoAds whatever the build. If it
        // returns false, a debuggable build gives Debug and any other build gives Release.
        AdMode adMode = adsInitializer.settings.isEnabled() ? AdMode.NoAds : adsInitializer.lifecycleManager.isDebuggable() ? AdMode.Debug : AdMode.Release;
        AdUnitsBuilder builder = new AdUnitsBuilder();
        // The builder starts with an empty test-device list.
        builder.testDevices = new ArrayList<>();
        builder.overlayAdUnitId = "YOUR_AD_UNIT_ID_1";
        builder.debugOverlayAdUnitId = "YOUR_AD_UNIT_ID_2";
        builder.interstitialAdUnitId = "YOUR_AD_UNIT_ID_3";
        builder.adUnitId = "YOUR_AD_UNIT_ID_4";
        builder.highFloorInterstitialAdUnitId = "YOUR_AD_UNIT_ID_5";
        ImageTarget action = new ImageTarget(adsInitializer);
        builder.listener = action;
        AdvertViewerConfig settings = builder.build();
        AdsManager adsManager = AdsManager.INSTANCE;
        // adController is assigned only at the end of the ads block, so this guard rejects a
        // second run of the whole block.
        if (AdsManager.adController != null) {
            throw new IllegalArgumentException("Ads already configured");
        }
        AdsManager.adSettings = new ads2.AdsManager(adMode, settings);
        // Test devices reach the request config only in debug mode; in every other mode
        // AdRequestConfig gets an empty list.
        ArrayList testDevices = new ArrayList<>();
        if(AdsManager.getAdSettings().isDebugMode()) {
            List devices = AdsManager.getAdSettings().config.testDevices;
            testDevices.clear();
            testDevices.addAll(devices);
        }
        AdRequestConfig requestConfig = new AdRequestConfig(testDevices);
        AdsClient instance = AdsClient.getInstance();
        instance.getClass();
        // The config is swapped under the client's lock. oldConfig.getClass() only asserts that
        // the old config is non-null, and it does so only when a service already exists.
        synchronized(instance.lock) {
            AdRequestConfig oldConfig = instance.requestConfig;
            instance.requestConfig = requestConfig;
            if(instance.service != null) {
                oldConfig.getClass();
            }
        }
        AdsManager.adController = new AdsViewModel();
        Lazy userPropertiesLazy = UserProperties.lazyInstance;
        // Records, from the ad settings just installed, whether ads are shown, as the ShowingAds
        // user property.
        boolean showingAds = AdsManager.getAdSettings().shouldShowAds();
        UserProperties.get().setProperty(showingAds, "ShowingAds");
        // Registered after the ads mode is computed, so later changes in settings reach
        // adsInitializer as a listener.
        adsInitializer.settings.addListener(adsInitializer);
        // The version string read from resources is what WearableConnectivityManager is built
        // with.
        String versionString = this.getString(2132018592);
        Intrinsics.checkNotNullExpressionValue(versionString, "getString(...)");
        if (WearableConnectivityManager.instance != null) {
            throw new IllegalArgumentException("Wear Connectivity already initialized");
        }
        WearableConnectivityManager.instance = new WearableConnectivityManager(versionString);
        if (WearReminders.instance != null) {
            throw new IllegalArgumentException("Already initialized");
        }
        // The reminder store is fully set up before it is published in WearReminders.instance.
        // That set-up is a start listener at 0.4, wear client registration, and two coroutines
        // that refresh the reminder id and collect on the lifecycle.
        WearReminderStore wrs = new WearReminderStore();
        LifecycleManager lifecycleManager = wrs.getAppContext();
        lifecycleManager.addAppStartListener(wrs, new PriorityAfterCall(0.4));
        wrs.getWearClient().register(wrs);
        CoroutineLauncher.launch(W.f(lifecycleManager.processLifecycle), null, (scope, cont) -> RefreshReminderIdCoroutineKt.refreshReminderId(wrs, (Continuation) cont), 3);
        CoroutineLauncher.launch(W.f(lifecycleManager.processLifecycle), null, (scope, cont) -> CollectOnLifecycleCoroutineKt.collectOnLifecycle(wrs, (Continuation) cont), 3);
        WearReminders.instance = wrs;
        CachedProvider lifecycleManager2 = this.lifecycleManager;
        if(lifecycleManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycleManager");
            throw null;
        }
        // The export coroutine receives App itself and reads its fileManager field, which
        // initDependencies has set by this point.
        CoroutineLauncher.launch(W.f(((LifecycleManager)lifecycleManager2.get()).processLifecycle), null, (scope, continuation) -> ExportFileNamesLambdaKt.exportFileNamesLambda(this, (Continuation) continuation), 3);
        CachedProvider notificationCreator = this.notificationCreator;
        if(notificationCreator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationCreator");
            throw null;
        }
        LocationServiceNotifier notifier = (LocationServiceNotifier)notificationCreator.get();
        notifier.getClass();
        Uri notificationSound = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        // notifier1 carries the system NotificationManager, which is used only when the channel is
        // registered.
        NotificationManagerWrapper notifier1 = notifier.notificationManager;
        // Notification channels exist only from API 26, so below that no channel is created and
        // every step below is skipped. The channel id is "locationAreaMeter", with its name taken
        // from gps_channel_name.
        NotificationChannel channel = Build.VERSION.SDK_INT < 26 ? null : ChannelApi26.create("locationAreaMeter", notifier.context.getString(R.string.gps_channel_name));
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setDescription(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setGroup(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setShowBadge(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setSound(channel, notificationSound, audioAttributes);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.enableLights(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setLightColor(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.setVibrationPattern(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            ChannelApi26.enableVibration(channel);
        }
        if(Build.VERSION.SDK_INT >= 26) {
            // Registration comes last, so the system receives the channel with sound, lights and
            // vibration already set.
            ChannelApi26.register(notifier1.manager, channel);
        }
        CachedProvider countryResolver = this.countryResolver;
        if(countryResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("countryResolver");
            throw null;
        }
        CountryResolver resolver = (CountryResolver)countryResolver.get();
        PreferenceStore store = (PreferenceStore)resolver.preferences;
        // A missing resolveUnits value counts as true, so the locale check runs when the key was
        // never stored.
        Boolean resolveUnits = (Boolean)store.snapshot().get(PreferenceKeys.resolveUnitsKey);
        if(resolveUnits != null ? resolveUnits.booleanValue() : true) {
            Set allowedCountries = SetUtils.setOf(new String[]{"lbr", "mmr", "usa"});
            Object iso;
            try {
                Configuration configuration = resolver.context.getResources().getConfiguration();
                // Takes the first locale of the configuration: from the LocaleList on API 24 and
                // later, and from the single configuration.locale before that.
                Locale locale = (Build.VERSION.SDK_INT >= 24 ? LocaleListWrapper.fromLocaleList(ConfigurationApi24.getLocales(configuration)) : LocaleListWrapper.fromLocale(configuration.locale)).locales.get(0);
                if (locale != null) {
                    // Locale.getISO3Country throws MissingResourceException when no three-letter
                    // code is known; the catch turns that into a Failure, which becomes null
                    // below.
                    String iso3Country = locale.getISO3Country();
                    if (iso3Country != null) {
                        iso = iso3Country.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(iso, "toLowerCase(...)");
                    } else {
                        iso = null;
                    }
                } else {
                    iso = null;
                }
            }
            catch(Throwable error) {
                iso = ResultUtils.failure(error);
            }
            String countryCode = (String)(iso instanceof Failure ? null : iso);
            // Example: a United States locale gives "USA", lowered to "usa", which is in the set,
            // so the IndexedCallback(23) edit is applied. A Failure, or a code whose length is not
            // 3, becomes null and is never in the set.
            if(IterableUtils.contains(allowedCountries, countryCode == null || countryCode.length() != 3 ? null : countryCode)) {
                store.applyEdits(new IndexedCallback(23, resolver));
            }
            // Applied whenever the check runs, after the country edit when there is one.
            store.applyEdits(new IndexedAction(29));
        }
        CachedProvider dataStore2 = this.dataStore;
        if(dataStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataStore");
            throw null;
        }
        // Logs a fresh snapshot of the settings, read after the edits above were requested.
        PreferenceKeys.logSettings(((PreferenceStore)((PrefsStore)dataStore2.get())).snapshot());
        CachedProvider firebaseUserDataProvider = this.firebaseUserDataProvider;
        if(firebaseUserDataProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseUserDataProvider");
            throw null;
        }
        MeasurementSettingsProvider userProvider = (MeasurementSettingsProvider)firebaseUserDataProvider.get();
        // The provider registers itself with its own measurement source.
        userProvider.getMeasurementSource().register(userProvider);
        CachedProvider wearManager = this.wearManager;
        if(wearManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wearManager");
            throw null;
        }
        WearSyncCoordinator wearManagerInstance = (WearSyncCoordinator)wearManager.get();
        WearableConnectivityManager connectivity = wearManagerInstance.connectivity;
        // The coordinator becomes the event sink before the stored data items are fetched.
        connectivity.setEventSink(wearManagerInstance);
        // Data items the watch left while the app was not running go through the same path.
        Task task = connectivity.getDataClient().getDataItems();
        IndexedCallback filter2 = new IndexedCallback(7, connectivity);
        // The success listener wraps an IndexedCallback(7) over the connectivity manager.
        task.addOnSuccessListener(new SuccessListener(5, filter2));
        LifecycleManager manager3 = wearManagerInstance.lifecycleManager;
        ProcessLifecycleOwner lifecycle = manager3.processLifecycle;
        // Launches two coroutines on the same process lifecycle: LifecycleCollector also receives
        // the lifecycle owner, while WearSyncCoroutine receives only the coordinator.
        CoroutineLauncher.launch(W.f(lifecycle), null, new LifecycleCollector(lifecycle, wearManagerInstance, null), 3);
        CoroutineLauncher.launch(W.f(manager3.processLifecycle), null, new WearSyncCoroutine(wearManagerInstance, null), 3);
    }
}
