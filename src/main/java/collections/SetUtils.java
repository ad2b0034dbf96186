package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt: the called member, handed on to the real class. */
public final class SetUtils {
    private SetUtils() {}

    public static Set setOf(Object[] elements) {
        // Duplicates collapse and the order of first occurrence is kept.
        return SetsKt.setOf(elements);
    }
}
