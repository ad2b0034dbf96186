// Stand-in for the R8-merged runtime exceptions app.support.DataHolder2 throws (the Maps SDK's RuntimeRemoteException
// and Kotlin's NoWhenBranchMatchedException).
package app.failures;

/** An unchecked failure: a wrapped binder error, or kind 0, a when without a matching branch. */
public final class NoWhenBranchException extends RuntimeException {
    public NoWhenBranchException(Throwable cause) {
        super(cause);
    }

    public NoWhenBranchException(int kind) {
        super();
    }
}
