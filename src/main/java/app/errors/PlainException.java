package app.errors;

/// Throwable class that contains no extra information.
public final class PlainException extends Exception {
    // constructors

    public PlainException() {
    }
}
