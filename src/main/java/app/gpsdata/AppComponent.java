/*
 * Assembles the app's shared objects from one ModuleConfig and hands them out to the activity,
 * fragment and view-model components. The constructor creates eleven ServiceFactory providers,
 * indices 0 to 10. Each provider only reads this component's fields when get is called, so objects
 * are built on demand and can depend on one another through the providers. The factory methods
 * below combine the module context with provider results to build DeepLinkBuilder,
 * BroadcastSender, AdSessionHelper and smaller helpers, which are new on every call.
 */
package app.gpsdata;

import app.navigation.DeepLinkBuilder;

import app.lifecycle.LifecycleManager;

import android.content.Context;

import app.measurement.BroadcastSender;

import location.reader.LocationReaderManager;

import appmodule.ModuleConfig;

import holder.ContextHolder;

import utils.AppUtils;

import app.prefs.PrefsStore;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import app.cache.FileStore;

import format.DataFormatter;

import mapper.ModelMapper;

import kotlin.jvm.internal.Intrinsics;

public final class AppComponent implements AppGraph, R7.a_2, U7.c_2, U7.h_2, W7.a_2 {
    public final AppComponent self = this;
    public final ModuleConfig module;
    public final ServiceFactory dataStoreProvider;
    public final ServiceFactory fileSystemProvider;
    public final ServiceFactory lifecycleManagerProvider;
    public final ServiceFactory fileManagerProvider;
    public final Provider databaseProvider;
    public final ServiceFactory storageProvider;
    public final Provider analyticsProvider;
    public final Provider mapProvider;
    public final Provider screenProvider;
    public final Provider utilsProvider;
    public final Provider controllerProvider;
    /** The same module and providers under the names the activity, fragment and view-model components use. */
    public final ModuleConfig applicationContextModule;
    public final ServiceFactory prefsStoreProvider;
    public final Provider measurementRepositoryProvider;

    /**
     * The fields are assigned in any order because no provider runs during construction; calling
     * get on a provider before the constructor returns could read a field that is still null.
     */
    public AppComponent(ModuleConfig moduleConfig) {
        this.module = moduleConfig;
        // Index 1 returns the LoggerFactory.create result, which callers cast to PrefsStore.
        // fileSystemProvider (index 0) builds the CountryResolver.
        this.dataStoreProvider = new ServiceFactory(this, 1);
        this.fileSystemProvider = new ServiceFactory(this, 0);
        // Index 3 reads the static LifecycleManager.instance on each get, so that instance must be
        // set before anything needing a lifecycle manager is requested.
        this.lifecycleManagerProvider = new ServiceFactory(this, 3);
        this.fileManagerProvider = new ServiceFactory(this, 2);
        // Indices 4 and 6 to 10 go through DoubleCheck.provider. Indices 0 to 3 and 5 are used directly.
        this.databaseProvider = DoubleCheck.provider(new ServiceFactory(this, 4));
        // Not cached: every get builds a new LocationServiceNotifier.
        this.storageProvider = new ServiceFactory(this, 5);
        this.analyticsProvider = DoubleCheck.provider(new ServiceFactory(this, 6));
        this.mapProvider = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.screenProvider = DoubleCheck.provider(new ServiceFactory(this, 8));
        this.utilsProvider = DoubleCheck.provider(new ServiceFactory(this, 9));
        this.controllerProvider = DoubleCheck.provider(new ServiceFactory(this, 10));
        this.applicationContextModule = moduleConfig;
        // An alias of the uncached index 1 factory, so each get through it calls
        // LoggerFactory.create again; measurementRepositoryProvider, by contrast, shares the
        // cached database provider.
        this.prefsStoreProvider = this.dataStoreProvider;
        this.measurementRepositoryProvider = this.databaseProvider;
    }

    /**
     * dataStoreProvider.get runs twice here, once inside createBroadcastSender and once directly,
     * so the sender and the builder receive PrefsStore values from separate calls. The Intrinsics
     * checks stop with an exception if any dependency came back null.
     */
    public static DeepLinkBuilder createDeepLinkBuilder(AppComponent appComponent) {
        Context context = appComponent.module.context;
        BroadcastSender createBroadcastSender = appComponent.createBroadcastSender();
        PrefsStore dataStore = (PrefsStore) appComponent.dataStoreProvider.get();
        FileStore fileManager = (FileStore) appComponent.fileManagerProvider.get();
        LifecycleManager lifecycleManager = (LifecycleManager) appComponent.lifecycleManagerProvider.get();
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(lifecycleManager, "lifecycleManager");
        DeepLinkBuilder deepLinkBuilder = new DeepLinkBuilder();
        deepLinkBuilder.context = context;
        deepLinkBuilder.activity = createBroadcastSender;
        deepLinkBuilder.intent = dataStore;
        deepLinkBuilder.graph = fileManager;
        deepLinkBuilder.backStack = lifecycleManager;
        return deepLinkBuilder;
    }

    /**
     * Each call returns a new ModuleConfig over the same context with the flag false, so the
     * result is not shared.
     */
    public final ModuleConfig createModuleConfig() {
        return new ModuleConfig(this.module.context, false);
    }

    /**
     * Builds a new sender with a fresh ModuleConfig and a PrefsStore from the uncached index 1
     * factory.
     */
    public final BroadcastSender createBroadcastSender() {
        return new BroadcastSender(
                this.module.context, (PrefsStore) this.dataStoreProvider.get(), createModuleConfig());
    }

    /**
     * Only dataStore is null-checked; the context holder and location manager are new objects from
     * their factory calls.
     */
    public final AdSessionHelper createAdSessionHelper() {
        Context context = this.module.context;
        ContextHolder createContextHolder = createContextHolder();
        PrefsStore dataStore = (PrefsStore) this.dataStoreProvider.get();
        LocationReaderManager createLocationManager = AppUtils.createLocationManager();
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        AdSessionHelper adSessionHelper = new AdSessionHelper();
        adSessionHelper.context = context;
        adSessionHelper.contextHolder = createContextHolder;
        adSessionHelper.dataStore = dataStore;
        adSessionHelper.locationReader = createLocationManager;
        return adSessionHelper;
    }

    /** The ads library's viewer (set up by App.onCreate), for the screens that show ads. */
    public final ads2.AdvertViewer advertViewer() {
        // AdsManager.adController is a static field; if it has not been set yet this throws
        // IllegalArgumentException instead of returning null.
        ads2.AdsViewModel viewer = app.ads2.AdsManager.adController;
        if (viewer == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return viewer;
    }

    /** A new file store for each caller (index 2 is not cached). */
    public final FileStore fileStore() {
        return (FileStore) this.fileManagerProvider.get();
    }

    /** A new mapper of measurements and filters to display texts over the application context. */
    public final ModelMapper contextFormatter() {
        return new ModelMapper(this.module.context);
    }

    /** A new formatter of numbers and coordinates over the application context, for each dialog that asks. */
    public final DataFormatter dataFormatter() {
        return new DataFormatter(this.module.context);
    }

    public final ContextHolder createContextHolder() {
        Context context = this.module.context;
        // The holder is made with 0 and its context is set afterwards, so each call returns a
        // separate holder.
        ContextHolder contextHolder = new ContextHolder(0);
        contextHolder.context = context;
        return contextHolder;
    }
}
