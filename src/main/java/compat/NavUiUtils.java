package compat;

import location.reader.BluetoothSource;
import location.reader.LocationSource;

/** The default support checks of a location source type (Kotlin interface defaults, moved out by R8). */
public final class NavUiUtils {
    private NavUiUtils() {}

    /**
     * An external Bluetooth receiver works by itself, in the background too; the phone's fused and
     * GPS sources depend on the platform location services and permissions.
     */
    public static boolean isBackgroundSupported(LocationSource source) {
        // Any other source type is foreground-only unless it is a BluetoothSource subtype.
        return source instanceof BluetoothSource;
    }

    /** Every source type can read while the app is in the foreground. */
    public static boolean isForegroundSupported(LocationSource source) {
        // source is not read.
        return true;
    }
}
