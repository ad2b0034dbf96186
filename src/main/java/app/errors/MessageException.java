package app.errors;

/// Throwable class that contains a specific error message.
public final class MessageException extends Exception {
    // constructors

    public MessageException(String message) {
        // The message is kept unchanged and no cause is attached.
        super(message);
    }
}
