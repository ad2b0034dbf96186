package D;

/** R8-merged helpers: the called members (data-class hash steps). */
public final class a_2 {
    private a_2() {}

    /** One step of a data class hashCode: (hash + text.hashCode()) * factor. */
    public static int b(int hash, int factor, String text) {
        // Overflow wraps as int arithmetic does; e.g. hash 1, factor 31, text "a" (hashCode 97)
        // gives 98 * 31 = 3038.
        return (hash + text.hashCode()) * factor;
    }

    /** The current instant of the system clock (kotlinx.datetime's Clock.System.now() reads it so). */
    public static java.time.Instant o(String expression) {
        java.time.Instant now = java.time.Clock.systemUTC().instant();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(now, expression);
        return now;
    }
}
