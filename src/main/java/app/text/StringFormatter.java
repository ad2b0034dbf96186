package app.text;

/** R8-merged helpers: the called members (data-class toString steps). */
public final class StringFormatter {
    private StringFormatter() {}

    /** Appends the last value and the closing text, and gives the built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        // Example: a builder holding "P(a=1, b=", with value 2 and end ")", gives "P(a=1, b=2)".
        return builder.append(value).append(end).toString();
    }

    /** Appends the separator and the last part, and gives the built string. */
    public static String join(StringBuilder builder, String separator, String part) {
        // Example: "a=1" with ", " and "b=2" gives "a=1, b=2".
        return builder.append(separator).append(part).toString();
    }
}
