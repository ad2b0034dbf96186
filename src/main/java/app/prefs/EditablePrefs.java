package app.prefs;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A snapshot that also records writes to commit later; reads see those writes first.
 */
public final class EditablePrefs extends PrefsSnapshot {
    public final SharedPreferences prefs;
    public final LinkedHashMap<String, AnyValue> pendingEdits;

    public EditablePrefs(SharedPreferences prefs, Map keyValues) {
        super(keyValues);
        this.prefs = prefs;
        this.pendingEdits = new LinkedHashMap<String, AnyValue>();
    }

    // Pending edits take precedence over the snapshot values.
    @Override
    public final Object get(PrefKey key) {
        AnyValue edit = this.pendingEdits.get(key.name);
        // A pending removal holds a wrapper around null, so it reads as null instead of falling
        // back to the snapshot.
        if (edit != null) {
            return edit.any;
        }
        return super.get(key);
    }

    public final void set(PrefKey key, Object value) {
        // A later set of the same key replaces the earlier edit but keeps its original position in
        // the order.
        this.pendingEdits.put(key.name, new AnyValue(value));
    }

    /** The same edit as set(key, value), under the name most callers use. */
    public final void put(PrefKey key, Object value) {
        set(key, value);
    }
}
