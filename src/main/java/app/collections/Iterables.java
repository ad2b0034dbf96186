package app.collections;

/** R8 name of kotlin.collections' Iterables helpers: called members, handed on. */
public final class Iterables {
    private Iterables() {}

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return a8.k_2.E0(iterable, defaultSize);
    }
}
