package format;

/** R8-merged helpers: the called members (data-class hash steps). */
public final class StringFormatter {
    private StringFormatter() {}

    /** One step of a data class hashCode: (hash + text.hashCode()) * factor. */
    public static int combineHash(int hash, int factor, String text) {
        // Overflow wraps silently, as in any int hash; a null text throws.
        return (hash + text.hashCode()) * factor;
    }
}
