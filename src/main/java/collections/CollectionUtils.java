/*
 * Forwards the collection helpers called elsewhere to kotlin.collections.CollectionsKt. The one
 * exception is toArrayList, which copies the collection into a new ArrayList directly.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Gives the iterable's size when it is a Collection, otherwise defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        // Kotlin's sortedWith is stable, so elements the comparator calls equal keep their
        // relative order.
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static long sumOfLongs(Iterable iterable) {
        // The sum uses long arithmetic, so an overflowing total wraps as Java long addition does.
        return CollectionsKt.sumOfLong(iterable);
    }

    public static ArrayList toArrayList(Collection collection) {
        // Each call builds a new list, so changing it leaves the source collection untouched.
        return new ArrayList(collection);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
