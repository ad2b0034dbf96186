package app.collections;

import kotlin.collections.CollectionsKt;

/** R8 name of kotlin.collections' Iterables helpers: called members, handed on. */
public final class Iterables {
    private Iterables() {}

    /**
     * Gives the size for a Collection, and defaultSize for any other Iterable.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
