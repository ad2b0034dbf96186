package collections;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class ListUtils {
    private ListUtils() {}

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // The size for a Collection, otherwise defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static IntRange getIndices(Collection collection) {
        // 0 until size, so an empty collection gives an empty range.
        return CollectionsKt.getIndices(collection);
    }

    /**
     * An immutable list holding exactly this one element.
     */
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** Kotlin's listOf(vararg): the array's elements, not the array as one element. */
    public static List listOf(Object[] elements) {
        // Backed by the array: writes through either one show in the other.
        return kotlin.collections.ArraysKt.asList(elements);
    }

    public static void throwIndexOverflow() {
        // Always throws ArithmeticException, for a counted index past Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }
}
