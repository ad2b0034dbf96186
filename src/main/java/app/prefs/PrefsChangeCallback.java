/*
 * Feeds a preference flow: on any change it offers a fresh snapshot of its own store's map to the
 * producer, ignoring both the changed key and the store passed in.
 */
package app.prefs;




import kotlinx.coroutines.channels.ProducerScope;

public final class PrefsChangeCallback implements PrefsListener {
    public final PreferenceStore store;
    public final ProducerScope listenerRef;

    public PrefsChangeCallback(ProducerScope listenerRef, PreferenceStore store) {
        this.listenerRef = listenerRef;
        this.store = store;
    }

    @Override
    public final void onChange(PreferenceStore store, String changedKey) {
        final PrefsSnapshot value = new PrefsSnapshot(this.store.cachedMap);
        this.listenerRef.offer(value);
    }
}
