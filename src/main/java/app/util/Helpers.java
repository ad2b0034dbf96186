package app.util;

/** R8-merged helpers: the called members (data-class hash steps). */
public final class Helpers {
    private Helpers() {}

    /** One step of a data class hashCode: (hash + text.hashCode()) * factor. */
    public static int combine(int hash, int factor, String text) {
        // Example: combine(1, 31, "a") gives (1 + 97) * 31 = 3038.
        return (hash + text.hashCode()) * factor;
    }
}
