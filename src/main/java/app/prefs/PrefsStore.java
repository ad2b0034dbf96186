package app.prefs;

/** A store of the app's preferences (implemented by PreferenceStore). */
public interface PrefsStore {
    /**
     * Callers read values through the returned snapshot's get, by key name.
     */
    PrefsSnapshot snapshot();
}
