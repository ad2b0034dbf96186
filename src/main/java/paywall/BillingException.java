/*
 * An IllegalStateException that also carries an integer code alongside its message.
 */
package paywall;

public final class BillingException extends IllegalStateException {

    public final int code;

    public BillingException(String message, int code) {
        super(message);
        this.code = code;
    }
}
