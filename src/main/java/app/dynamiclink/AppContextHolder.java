package app.dynamiclink;

import app.prefs.PrefKey;

/**
 * The owner whose preference key EditorAction kind 1 writes a ";"-joined list under: the member its
 * callers in the build use.
 */
public final class AppContextHolder {
    public final PrefKey key;

    /**
     * Only holds the key; nothing is read or written here.
     */
    public AppContextHolder(PrefKey key) {
        this.key = key;
    }
}
