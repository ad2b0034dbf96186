package w8;

/** The R8 name of kotlin.time.DurationUnit: same constants; {@link #real()} gives the library unit. */
public enum c_2 {
    NANOSECONDS,
    MICROSECONDS,
    MILLISECONDS,
    SECONDS,
    MINUTES,
    HOURS,
    DAYS;

    public final kotlin.time.DurationUnit real() {
        // valueOf matches by name, so every constant here must keep a DurationUnit constant's
        // name, or this throws IllegalArgumentException.
        return kotlin.time.DurationUnit.valueOf(name());
    }
}
