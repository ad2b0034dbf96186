package app.util;

/** R8 name of kotlin's string concatenation helper: called members, handed on. */
public final class StringFormatter {
    private StringFormatter() {}

    /** The parts' strings joined together. */
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Nulls append as "null". Example: join("a", 1, null) gives "a1null".
            builder.append(part);
        }
        return builder.toString();
    }
}
