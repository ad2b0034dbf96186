package app.prefs;

/** Reads preference values by key; null when a key holds nothing. */
public interface PrefsReader {
    /**
     * The result is untyped, so a caller must know which value type its key holds.
     */
    Object get(PrefKey key);
}
