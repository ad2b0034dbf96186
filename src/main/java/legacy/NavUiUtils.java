package legacy;

import java.lang.reflect.Method;

/** Reflection cache for the hidden pre-API-31 LocationManager.requestLocationUpdates(LocationRequest, ...) overload. */
public final class NavUiUtils {
    /**
     * Static and shared process-wide; both stay null until something assigns them.
     */
    public static Class<?> cachedClass;
    public static Method cachedMethod;

    private NavUiUtils() {}
}
