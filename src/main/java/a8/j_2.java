package a8;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** The R8 name of kotlin.collections.ArraysKt and CollectionsKt: the called members, handed on to the real classes. */
public final class j_2 {
    private j_2() {}

    public static List A0(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static void D0() {
        CollectionsKt.throwIndexOverflow();
    }
}
