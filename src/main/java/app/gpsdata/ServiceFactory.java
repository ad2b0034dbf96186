/*
 * Supplies one of eleven app objects, chosen by the index given at construction, for AppComponent.
 * Dependencies are fetched through the component's other providers at get time, so whether a
 * dependency is shared depends on whether that provider is wrapped in DoubleCheck. Several cases
 * read static singletons and throw IllegalArgumentException when those are unset. Index 4 also
 * creates and stores the Room measurement database on first use.
 */
package app.gpsdata;

import sync.WearSyncCoordinator;

import app.watchlist.stats.WearableConnectivityManager;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import app.lifecycle.LifecycleManager;

import android.content.Context;

import com.melralor.gps.area.calculator.model.database.MeasurementDatabase;

import dao.MeasurementDao;

import app.measurements.data.MeasurementRepository;

import app.map.MeasureState;

import notificationcompat.NotificationManagerWrapper;

import country.CountryResolver;

import notifications.LocationServiceNotifier;

import locationservice.LocationServiceHelper;

import app.ads3.AdsInitializer;

import app.util2.AppHelper;

import utils.AppUtils;

import config.MeasurementSettingsProvider;

import app.dynamiclink.FirebaseBridge;

import app.dynamiclink.AnalyticsEvents;

import app.cache.FileStore;

import app.prefs.PrefsStore;

import javax.inject.Provider;

import prefs.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpersKt;

import app.db.migration.MeasurementMigrations;

public final class ServiceFactory implements Provider {
    public final AppComponent component;
    /**
     * Only the values 0 to 10 are handled; any other index is accepted here but fails with
     * AssertionError when get is called.
     */
    public final int index;

    public ServiceFactory(AppComponent appComponent, int i) {
        this.component = appComponent;
        this.index = i;
    }

    /**
     * Each call builds a new object; sharing comes only from the DoubleCheck wrapper that
     * AppComponent puts around some factories.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        AppComponent appComponent = this.component;
        int i = this.index;
        switch (i) {
            case 0:
                {
                    Context context = appComponent.module.context;
                    ServiceFactory dataStoreProvider = appComponent.dataStoreProvider;
                    Object obj;
                    try {
                        obj = dataStoreProvider.get();
                    } catch (Throwable th) {
                        throw th;
                    }
                    // The cast fails with ClassCastException if index 1 ever returns something
                    // that is not a PrefsStore.
                    PrefsStore prefsStore = (PrefsStore) obj;
                    return new CountryResolver(context, prefsStore);
                }
            case 1:
                return LoggerFactory.create(appComponent.module.context, null);
            case 2:
                {
                    Context context2 = appComponent.module.context;
                    LifecycleManager lifecycleManager = (LifecycleManager) appComponent.lifecycleManagerProvider.get();
                    return new FileStore(context2, lifecycleManager);
                }
            case 3:
                {
                    // Index 3 never constructs a LifecycleManager; it only returns the static
                    // instance, which must already be set.
                    LifecycleManager lifecycleManager2 = LifecycleManager.instance;
                    if (lifecycleManager2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    return lifecycleManager2;
                }
            case 4:
                {
                    Context context4 = appComponent.module.context;
                    // A database already stored in MeasurementDatabase.instance is reused, so only
                    // the first call that finds the field empty builds one.
                    MeasurementDatabase measurementDatabase = MeasurementDatabase.instance;
                    MeasurementDao dao;
                    if (measurementDatabase != null) {
                        dao = measurementDatabase.getMeasurementDao();
                    } else {
                        // Build the shared database on first use
                        Context applicationContext = context4.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // Room needs a migration for each schema step it must cross; only 1 to 2
                        // and 2 to 3 are registered for this database file.
                        RoomDatabase.Builder<MeasurementDatabase> builder = Room.databaseBuilder(applicationContext, MeasurementDatabase.class, "map_gps_area_history");
                        builder.addMigrations(MeasurementMigrations.MIGRATION_1_2, MeasurementMigrations.MIGRATION_2_3);
                        // The built database is stored in the static field, so later calls and
                        // other code that reads MeasurementDatabase.instance use the same
                        // database.
                        dao = (MeasurementDatabase.instance = builder.build()).getMeasurementDao();
                    }
                    AppHelpersKt.checkProvidesNonNull(dao);
                    return new MeasurementRepository(dao);
                }
            case 5:
                {
                    Context context5 = appComponent.module.context;
                    // A fresh NotificationManagerWrapper is created on every call and is not shared.
                    NotificationManagerWrapper systemHelper = new NotificationManagerWrapper(context5);
                    return new LocationServiceNotifier(context5, systemHelper);
                }
            case 6:
                {
                    // The lifecycle manager comes from index 3 and a new AppHelper is made for
                    // this initializer.
                    LifecycleManager lifecycleManager = (LifecycleManager) appComponent.lifecycleManagerProvider.get();
                    AppHelper appHelper = AppUtils.createAppHelper();
                    return new AdsInitializer(lifecycleManager, appHelper);
                }
            case 7:
                {
                    FirebaseBridge.companion.getClass();
                    FirebaseBridge analytics = AnalyticsEvents.analytics;
                    // Index 4 is cached, so this settings provider shares its repository with
                    // index 8.
                    MeasurementRepository repo = (MeasurementRepository) appComponent.databaseProvider.get();
                    PrefsStore prefs = (PrefsStore) appComponent.dataStoreProvider.get();
                    return new MeasurementSettingsProvider(analytics, repo, prefs);
                }
            case 8:
                {
                    Context context8 = appComponent.module.context;
                    // This static instance must be set before index 8 is requested, or an
                    // IllegalArgumentException is thrown.
                    WearableConnectivityManager wcm = WearableConnectivityManager.instance;
                    if (wcm == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    PrefsStore prefs = (PrefsStore) appComponent.dataStoreProvider.get();
                    MeasurementRepository repo = (MeasurementRepository) appComponent.databaseProvider.get();
                    LifecycleManager lifecycle = (LifecycleManager) appComponent.lifecycleManagerProvider.get();
                    return new WearSyncCoordinator(context8, wcm, prefs, repo, lifecycle);
                }
            case 9:
                // Has no dependencies; because AppComponent caches index 9, there is one
                // MeasureState per component.
                return new MeasureState();
            case 10:
                {
                    Context context9 = appComponent.module.context;
                    // Index 5 is uncached, so a new notifier is made here; the helper itself is
                    // cached by AppComponent, so in practice this runs once per component.
                    LocationServiceNotifier notifier = (LocationServiceNotifier) appComponent.storageProvider.get();
                    LifecycleManager lifecycleManager = (LifecycleManager) appComponent.lifecycleManagerProvider.get();
                    return new LocationServiceHelper(context9, notifier, lifecycleManager);
                }
            default:
                // The AssertionError carries the unknown index, for example 11, as its detail
                // message.
                throw new AssertionError(i);
        }
    }
}
