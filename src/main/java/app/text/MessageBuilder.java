package app.text;

/** R8 outline of a Kotlin string template: prefix, value, suffix. */
public final class MessageBuilder {
    private MessageBuilder() {}

    /**
     * Example: wrap(3, "x=", " m") holds "x=3 m". The builder is returned open, so more can be
     * appended.
     */
    public static StringBuilder wrap(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
