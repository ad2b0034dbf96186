package app.prefs;

import java.util.Map;

/** The preference values as they stood when it was taken, keyed by name. */
public class PrefsSnapshot implements PreferenceSnapshot {
    public final Map keyValues;

    public PrefsSnapshot(Map keyValues) {
        this.keyValues = keyValues;
    }

    @Override
    public Object get(PrefKey key) {
        // Looks up by the key's name, so an absent name and a stored null both give null.
        return keyValues.get(key.name);
    }
}
