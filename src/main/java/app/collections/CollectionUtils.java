/*
 * Static pass-throughs that let Java callers reach Kotlin's collection extensions in
 * kotlin.collections.CollectionsKt; enumFromOrdinal alone reads its EnumEntries directly.
 */
package app.collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * The ordinal comes first, and any ordinal outside 0 to size-1 makes entries.get throw.
     */
    public static Object enumFromOrdinal(int ordinal, EnumEntries entries) {
        return entries.get(ordinal);
    }

    /**
     * Throws NoSuchElementException on an empty list, where firstOrNull below returns null
     * instead.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The index comes first here but second in CollectionsKt.getOrNull; an index of -1 or of size
     * gives null.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
