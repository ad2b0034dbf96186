package app.collections;

import java.util.List;
import kotlin.collections.ArraysKt;

/** R8 name of kotlin.collections.ArraysKt: called members, handed on. */
public final class ArrayUtils {
    /**
     * No instances; only the static helpers are used.
     */
    private ArrayUtils() {}

    public static List toList(Object[] array) {
        // An empty array gives an empty list.
        return ArraysKt.toList(array);
    }
}
