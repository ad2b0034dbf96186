package app.collections;

import kotlin.collections.ArraysKt;

/** kotlin.collections' Array.joinToString with the defaults (prefix, postfix, limit, truncated, transform): handed on. */
public final class JoinUtils {
    private JoinUtils() {}

    /**
     * defaults is ignored: prefix and postfix are empty, there is no limit and no transform.
     */
    public static String joinToString(Object[] array, CharSequence separator, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
