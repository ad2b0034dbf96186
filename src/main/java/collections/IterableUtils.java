package collections;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt: the called member, handed on to the real class. */
public final class IterableUtils {
    private IterableUtils() {}

    public static boolean contains(Iterable iterable, Object element) {
        // Membership is decided by equals; a null element matches a null entry.
        return CollectionsKt.contains(iterable, element);
    }
}
