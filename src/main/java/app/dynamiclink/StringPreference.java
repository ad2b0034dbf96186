package app.dynamiclink;

import app.prefs.EditablePrefs;
import app.prefs.PrefKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preference edit that stores a string under a key (for PreferenceStore.applyEdits). */
public final class StringPreference implements Function1 {
    public final String key;
    public final String value;

    public StringPreference(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Wraps the key in a new PrefKey on every call and always returns Unit. A null value is passed
     * on as is.
     */
    @Override
    public final Object invoke(Object prefs) {
        ((EditablePrefs) prefs).set(new PrefKey(key), value);
        return Unit.INSTANCE;
    }
}
