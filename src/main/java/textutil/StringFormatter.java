package textutil;

/** R8 outline of a Kotlin string template: appends the parts to the builder and returns its text. */
public final class StringFormatter {
    private StringFormatter() {}

    /**
     * The builder's earlier contents lead the result. Example: builder "a", value "b", suffix "c"
     * gives "abc".
     */
    public static String build(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
