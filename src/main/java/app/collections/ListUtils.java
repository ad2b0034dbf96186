/*
 * Static pass-throughs to Kotlin's ArraysKt and CollectionsKt for Java callers.
 */
package app.collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class ListUtils {
    private ListUtils() {}

    /**
     * The returned list is a fixed-size view backed by the array, so a write to one shows in the
     * other.
     */
    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    /**
     * An empty list gives -1.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
