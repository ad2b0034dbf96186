/*
 * A checked exception that only wraps the Throwable behind a network failure, keeping it as its
 * cause.
 */
package ads.bridge;

public final class NetworkException extends Exception {
    public NetworkException(Throwable th) {
        super(th);
    }
}
