package i1;

/** R8-merged helpers: the called members (data-class toString steps). */
public final class r_2 {
    private r_2() {}

    /** Appends the last value and the closing text, and gives the built string. */
    public static String g(StringBuilder builder, Object value, String end) {
        // value goes through StringBuilder.append, so null appends the text null.
        return builder.append(value).append(end).toString();
    }
}
