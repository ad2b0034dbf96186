/*
 * Location source backed by GPS and parameterised only by a LocationPriority. Equality, hash and
 * text all derive from accuracy. Background and foreground support are decided by NavUiUtils for
 * this instance.
 */
package location.reader;

import compat.NavUiUtils;

public final class GpsSource implements LocationSource {
    public final LocationPriority accuracy;

    public GpsSource(LocationPriority locationPriority) {
        this.accuracy = locationPriority;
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
        if (!(other instanceof GpsSource)) {
            return false;
        }
        // == on accuracy means equal GPS sources must hold the same LocationPriority instance.
        return this.accuracy == ((GpsSource) other).accuracy;
    }

    @Override
    public int hashCode() {
        // The hash follows accuracy alone, matching equals.
        return this.accuracy.hashCode();
    }

    @Override
    public String toString() {
        // A source holding priority P prints as Gps(accuracy=P); the prefix differs from
        // FusedSource, so the two stay distinguishable in logs.
        return "Gps(accuracy=" + this.accuracy + ")";
    }
}
