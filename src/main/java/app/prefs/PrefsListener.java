package app.prefs;

/** Told by a PreferenceStore after each change, with the changed key. */
public interface PrefsListener {
    /**
     * The store is passed so the listener can read the new value.
     */
    void onChange(PreferenceStore store, String key);
}
