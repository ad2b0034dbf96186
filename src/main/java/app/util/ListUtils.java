package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8-merged kotlin.collections helpers: the called members, handed on to the real classes. */
public final class ListUtils {
    private ListUtils() {}

    public static List listOf(Object... elements) {
        // No elements gives the shared empty list. Otherwise the list is a fixed-size view backed
        // by the array.
        return CollectionsKt.listOf(elements);
    }
}
