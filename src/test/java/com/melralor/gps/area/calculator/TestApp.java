package com.melralor.gps.area.calculator;

import androidx.startup.InitializationProvider;
import com.squareup.picasso.PicassoProvider;
import app.dynamiclink.AnalyticsEvents;
import app.dynamiclink.NoOpAnalytics;
import java.lang.reflect.Field;
import org.robolectric.Robolectric;

/**
 * The App as Robolectric hosts it (Robolectric picks Test + the manifest's application class). Android starts each
 * process with fresh statics and creates the manifest's content providers before Application.onCreate; Robolectric
 * keeps one JVM for all tests and creates providers only on use (robolectric#8461), so this does both first.
 */
public class TestApp extends App {
    /**
     * Static singletons that would otherwise keep their instance from an earlier test in the same
     * JVM. A renamed class or field fails every test through the AssertionError below.
     */
    private static final String[][] SINGLETONS = {
        {"androidx.startup.AppInitializer", "sInstance"},
        {"com.melralor.gps.area.calculator.model.database.MeasurementDatabase", "instance"},
        {"app.lifecycle.LifecycleManager", "instance"},
        {"billinginit.BillingLib", "instance"},
        {"billing.PurchaseManager", "instance"},
        {"messaging.RemoteMessaging", "instance"},
        {"recommendations.RecommendationLib", "instance"},
        {"location.reader.LocationReaderManager", "instance"},
        {"app.ads2.AdsManager", "adController"},
        {"app.watchlist.stats.WearableConnectivityManager", "instance"},
        {"reminders.WearReminders", "instance"},
    };

    @Override
    public void onCreate() {
        for (String[] singleton : SINGLETONS) {
            try {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Set before super.onCreate, so startup already reports to the no-op analytics.
        AnalyticsEvents.analytics = new NoOpAnalytics();
        // InitializationProvider runs the androidx.startup initializers, which must come before
        // Application.onCreate.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        super.onCreate();
    }
}
