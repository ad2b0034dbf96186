package time;

/** Time span conversion outlined by R8: the request intervals are kept in milliseconds. */
public final class TimeSpans {
    private TimeSpans() {}

    /**
     * The value already is in milliseconds and is returned unchanged.
     */
    public static long fromMillis(long millis) {
        return millis;
    }
}
