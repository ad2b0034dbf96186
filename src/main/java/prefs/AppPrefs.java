package prefs;

import app.prefs.PrefKey;

/** Keys of the app's default preferences written by the shared int setter (PreferenceIntSetter kind 1). */
public final class AppPrefs {
    /**
     * Holds keys only and is never instantiated.
     */
    private AppPrefs() {}

    /** A stored index (Integer) of the app's own store. */
    public static final PrefKey indexKey = new PrefKey("app_index");
}
