package app.prefs;

import preferences.PrefsListener;

import z8.q_2;
import z8.r_2;

public final class PrefsChangeCallback implements PrefsListener {
    public final PreferenceStore store;
    public final r_2 listenerRef;

    public PrefsChangeCallback(r_2 listenerRef, PreferenceStore store) {
        this.listenerRef = listenerRef;
        this.store = store;
    }

    @Override
    public final void onChange(PreferenceStore store, String changedKey) {
        // Each change sends a fresh snapshot of the store's cached map, whatever key changed.
        final PrefsSnapshot value = new PrefsSnapshot(this.store.cachedMap);
        ((q_2)this.listenerRef).m(value);
    }
}
