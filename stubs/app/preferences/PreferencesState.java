// Stand-in for androidx.datastore's Preferences as Firebase sessions reads it, under the name this tree uses.
package app.preferences;

/** A snapshot of stored preferences. */
public interface PreferencesState {
    Object get(Object key);
}
