package app.appcompat;

/**
 * Cached night state and the time of its next update.
 */
public final class TwilightState {

    public boolean isNight;

    /**
     * Plain holder; fields are read and written directly, with no checks.
     */
    public long nextUpdate;

}
