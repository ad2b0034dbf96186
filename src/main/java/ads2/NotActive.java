/*
 * Value object holding one duration as a long. Equality, hashing and printing all go through
 * Durations, so two instances are equal exactly when Durations.isEqual says their durations are.
 */
package ads2;

import time.Durations;

public final class NotActive {
    public final long duration;

    public NotActive(long j) {
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotActive)) {
            return false;
        }
        NotActive mode = (NotActive) obj;
        if (!Durations.isEqual(this.duration, mode.duration)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Durations.hash(this.duration);
    }

    public final String toString() {
        return "NotActive(duration=" + Durations.format(this.duration) + ")";
    }
}
