package app.errors;

/// Throwable class that retains the cause of a failure.
public final class CauseException extends Exception {
    // constructors

    public CauseException(Throwable cause) {
        // Passing only the cause makes the message the cause's string form, or null when the cause
        // is null.
        super(cause);
    }
}
