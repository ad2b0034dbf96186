/*
 * Forwards array helpers to kotlin.collections.ArraysKt, filling in the defaults Kotlin would
 * apply: no postfix, no limit, "..." as the truncation text and no transform.
 */
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static String joinToString(Object[] array, CharSequence separator, CharSequence prefix, int defaults) {
        // Bit 2 of defaults replaces the given prefix with an empty string: defaults 2 drops the
        // prefix, defaults 0 keeps it.
        return ArraysKt.joinToString(array, separator, (defaults & 2) != 0 ? "" : prefix, "", -1, "...", null);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static String joinToString(Object[] array, CharSequence separator, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
