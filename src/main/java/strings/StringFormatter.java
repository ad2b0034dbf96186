package strings;

/** R8 outline of a string concatenation in the generated binder mappers: prefix followed by the value. */
public final class StringFormatter {
    private StringFormatter() {}

    /**
     * value comes first but ends up last. concat(5, "x=") gives "x=5", and a null value gives
     * "x=null".
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String append(Object value, String prefix) {
        return prefix + value;
    }
}
