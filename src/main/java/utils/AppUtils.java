package utils;

import app.util2.AppHelper;

import location.reader.LocationReaderManager;

/** The dependency graph's factory methods for unscoped objects (AppComponent, ServiceFactory). */
public final class AppUtils {
    private AppUtils() {}

    /** The location library's singleton, set up by App.onCreate; it must exist before anything asks for it. */
    public static LocationReaderManager createLocationManager() {
        LocationReaderManager manager = LocationReaderManager.instance;
        // Fails at the first request if App.onCreate has not yet set the instance, instead of
        // handing out null.
        if (manager == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return manager;
    }

    /** The purchase-state helper the ads setup reads (ads-free while a purchase is active). */
    public static AppHelper createAppHelper() {
        // Each call builds a new AppHelper; nothing is cached here.
        return new AppHelper(0);
    }
}
