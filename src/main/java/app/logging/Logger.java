package app.logging;

/**
 * Stand-in for Crashlytics' session settings (crash-report limits) as its settings parser builds
 * them: how many custom exception events and how many complete sessions to keep.
 */
public final class Logger {
    public final int maxEventCount;
    public final int maxCompleteSessionsCount;

    /**
     * Stored as given, with no range check, so zero or negative limits pass through.
     */
    public Logger(int maxEventCount, int maxCompleteSessionsCount) {
        this.maxEventCount = maxEventCount;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
