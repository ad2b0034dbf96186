package app.prefs;

/** The preference values as ImageTarget's settings kinds read them: a PrefsReader (PrefsSnapshot is one). */
public interface PreferenceSnapshot extends PrefsReader {
}
