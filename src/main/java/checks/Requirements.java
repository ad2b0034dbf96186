package checks;

import androidx.core.util.Preconditions;

/** The argument checks of androidx LocationRequestCompat.Builder, handed on to androidx Preconditions. */
public final class Requirements {
    private Requirements() {}

    /** A duration in milliseconds must lie in [0, Long.MAX_VALUE]. */
    public static long checkDuration(long millis, String name) {
        // Returns the value when it lies in range, so callers can assign it; a negative duration
        // throws.
        return Preconditions.checkArgumentInRange(millis, 0L, Long.MAX_VALUE, name);
    }

    /**
     * Message comes first here, the reverse of Preconditions.checkState.
     */
    public static void checkState(String message, boolean state) {
        Preconditions.checkState(state, message);
    }
}
