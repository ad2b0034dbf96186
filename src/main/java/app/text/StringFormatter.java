package app.text;

/** R8-merged helpers: the called members (data-class toString steps). */
public final class StringFormatter {
    private StringFormatter() {}

    /** Appends the last value and the closing text, and gives the built string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
