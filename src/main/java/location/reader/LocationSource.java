package location.reader;

/**
 * Each implementation delegates both support checks to NavUiUtils.
 */
public sealed interface LocationSource permits FusedSource, GpsSource, BluetoothSource {
    boolean getSupportsBackground();

    boolean getSupportsForeground();

    /** Fused and GPS sources read the platform location and need the location permission. */
    default boolean requiresFineLocation() {
        return !(this instanceof BluetoothSource);
    }

    /** A Bluetooth receiver needs the Bluetooth connect permission instead. */
    default boolean requiresBluetooth() {
        return this instanceof BluetoothSource;
    }
}
