/*
 * Location source backed by the fused provider and parameterised only by a LocationPriority.
 * Equality, hash and text all derive from accuracy. Background and foreground support are decided
 * by NavUiUtils for this instance.
 */
package location.reader;

import compat.NavUiUtils;

public final class FusedSource implements LocationSource {
    public final LocationPriority accuracy;

    public FusedSource(LocationPriority locationPriority) {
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
        if (!(other instanceof FusedSource)) {
            return false;
        }
        // accuracy is compared with ==, so two sources are equal only when they hold the same
        // LocationPriority instance.
        return this.accuracy == ((FusedSource) other).accuracy;
    }

    @Override
    public int hashCode() {
        // The hash is that of accuracy alone, which keeps it in line with equals.
        return this.accuracy.hashCode();
    }

    @Override
    public String toString() {
        // A source holding priority P prints as Fused(accuracy=P), using P's own toString.
        return "Fused(accuracy=" + this.accuracy + ")";
    }
}
