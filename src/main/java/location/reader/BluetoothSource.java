/*
 * Location source named by a Bluetooth device. Equality and hashing depend on deviceName alone.
 * Background and foreground support are delegated to NavUiUtils, which receives this instance.
 */
package location.reader;

import compat.NavUiUtils;
import textutil.StringFormatter;

public final class BluetoothSource implements LocationSource {
    public final String deviceName;

    public BluetoothSource(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public boolean getSupportsBackground() {
        return NavUiUtils.isBackgroundSupported(this);
    }

    @Override
    public boolean getSupportsForeground() {
        return NavUiUtils.isForegroundSupported(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so a Fused or GPS source never equals a Bluetooth one, even when the
        // other fields match.
        if (!(other instanceof BluetoothSource)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.deviceName, ((BluetoothSource) other).deviceName);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two sources with equal names give the same hash.
        return this.deviceName.hashCode();
    }

    @Override
    public String toString() {
        // For a device named "R1", StringFormatter.build appends the name and ")" to give
        // Bluetooth(deviceName=R1).
        return StringFormatter.build(new StringBuilder("Bluetooth(deviceName="), this.deviceName, ")");
    }
}
