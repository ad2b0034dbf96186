package time;

import kotlin.time.DurationUnit;

/** For Kotlin code that gets a Duration from Java as its raw long (a Java field): the whole milliseconds in it. */
public final class RawDurations {
    private RawDurations() {}

    public static long toMillis(long duration) {
        return Durations.toLong(duration, DurationUnit.MILLISECONDS);
    }
}
