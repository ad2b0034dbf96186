/*
 * Static helpers for Java callers over kotlin.collections, mostly forwarding to CollectionsKt;
 * toMutableList copies into an ArrayList itself.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class TextUtils {
    private TextUtils() {}

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Bit 2 of defaults blanks the prefix and bit 4 blanks the postfix, and limit stays -1, so
     * nothing is cut. For example, defaults 6 with separator ", " and a null transform joins [1,
     * 2] to "1, 2".
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }

    /**
     * Drops only the final element, and an empty list yields an empty list.
     */
    public static List withoutLast(List list) {
        return CollectionsKt.dropLast(list, 1);
    }
}
