package results;

import kotlin.ResultKt;

/** kotlin.ResultKt under the name App uses: the called member, handed on to the real class. */
public final class ResultUtils {
    private ResultUtils() {}

    public static Object failure(Throwable exception) {
        // Wraps the exception as a failure value, which throwOnFailure rethrows.
        return ResultKt.createFailure(exception);
    }
}
