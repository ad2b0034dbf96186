package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list accessors under the name the elevation chart uses, handed on to the real library. */
public final class ListAccess {
    private ListAccess() {}

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
