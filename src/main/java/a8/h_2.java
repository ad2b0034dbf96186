package a8;

import kotlin.collections.ArraysKt;

/** The R8 name of kotlin.collections.ArraysKt: its called member, handed on to the real class. */
public final class h_2 {
    private h_2() {}

    public static String f0(Object[] array, CharSequence separator, int defaults) {
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }
}
