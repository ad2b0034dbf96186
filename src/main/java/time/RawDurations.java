package time;

import kotlin.time.DurationUnit;

/** For Kotlin code that gets a Duration from Java as its raw long (a Java field): the whole milliseconds in it. */
public final class RawDurations {
    private RawDurations() {}

    /**
     * The value is truncated to whole milliseconds, so 1.5 ms gives 1.
     */
    public static long toMillis(long duration) {
        return Durations.toLong(duration, DurationUnit.MILLISECONDS);
    }

    /** The duration's text, as Duration.toString gives it (for example "1d" or "2h 30m"). */
    public static String format(long duration) {
        return Durations.format(duration);
    }
}
