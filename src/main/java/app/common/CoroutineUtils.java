package app.common;

import kotlin.ResultKt;

/** R8-merged kotlin.ResultKt helpers plus app helpers: the called members, handed on to the real class. */
public final class CoroutineUtils {
    private CoroutineUtils() {}

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
