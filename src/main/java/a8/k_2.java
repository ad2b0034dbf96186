package a8;

import kotlin.collections.CollectionsKt;

/** The R8 name of kotlin.collections.CollectionsKt: its called member, handed on to the real class. */
public final class k_2 {
    private k_2() {}

    public static int E0(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
