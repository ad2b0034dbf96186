package errors;

import kotlin.NoWhenBranchMatchedException;

/** The R8-merged exception class; kind 0 is kotlin.NoWhenBranchMatchedException, the only kind the app throws. */
public final class NoWhenBranchException extends NoWhenBranchMatchedException {
    public NoWhenBranchException(int kind) {
        // kind is ignored; every instance is a plain NoWhenBranchMatchedException.
        super();
    }
}
