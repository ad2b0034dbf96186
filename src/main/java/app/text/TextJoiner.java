package app.text;

/** String concatenation as FeatureLambda calls it (Kotlin's string templates after R8). */
public final class TextJoiner {
    private TextJoiner() {}

    /**
     * Null parts appear as "null", as in Java concatenation.
     */
    public static String join(String first, String second) {
        return first + second;
    }

    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }
}
