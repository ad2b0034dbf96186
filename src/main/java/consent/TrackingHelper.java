package consent;

import app.consent.ConsentManager;

/** The process-wide consent manager of the ads library (the one app.consent.ImageHolder creates). */
public final class TrackingHelper {
    /**
     * Read once when this class loads; every caller shares this one manager.
     */
    public static final ConsentManager instance = app.consent.ImageHolder.REPOSITORY;

    private TrackingHelper() {}
}
