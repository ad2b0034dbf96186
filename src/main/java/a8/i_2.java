package a8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The R8 name of kotlin.collections.CollectionsKt: its called members, handed on to the real class. */
public final class i_2 {
    private i_2() {}

    public static List J0(int count, List list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static Object N0(List list) {
        return CollectionsKt.first(list);
    }

    public static Object P0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String S0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    public static Object U0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List g1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList h1(Collection collection) {
        return new ArrayList(collection);
    }

    public static Set k1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
