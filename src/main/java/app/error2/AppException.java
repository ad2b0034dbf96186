/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package app.error2;

public final class AppException extends Exception {
    public AppException(String e) {
        super(e);
    }

    public AppException(String e, Throwable th) {
        super(e, th);
    }
}
