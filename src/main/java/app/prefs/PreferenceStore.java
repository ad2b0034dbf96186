/*
 * Wraps one SharedPreferences file with an in-memory copy of all its entries, which is replaced on
 * every change and handed out as PrefsSnapshot. applyEdits gathers edits in an EditablePrefs
 * layered over that copy and writes them in one batch. The change callback then rereads the file
 * and tells each registered PrefsListener, and observe turns these updates into a state flow of
 * snapshots held in a coroutine scope.
 */
package app.prefs;

import A8.t_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;




import shared.SharedCompanion;

import prefsutil.PrefsMaps;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PreferenceStore implements PrefsStore, OnSharedPreferenceChangeListener {
    public static final SharedCompanion Companion = new SharedCompanion(7);
    public static final Set allStores;
    public final SharedPreferences prefs;
    public final String name;
    public final Set listeners;
    public Map cachedMap;

    public PreferenceStore(SharedPreferences prefs, String name) {
        this.prefs = prefs;
        this.name = name;
        // Listeners live in a set backed by a WeakHashMap, so they are compared by equals and one
        // no longer referenced elsewhere can drop out without being removed.
        final Set set = Collections.newSetFromMap((Map)(new WeakHashMap()));
        this.listeners = set;
        this.cachedMap = PrefsMaps.readAll(prefs);
        prefs.registerOnSharedPreferenceChangeListener((OnSharedPreferenceChangeListener)this);
    }

    public final void applyEdits(Function1 block) {
        final EditablePrefs prefs = new EditablePrefs(this.prefs, this.cachedMap);
        block.invoke(prefs);
        SharedPreferences.Editor editor = prefs.prefs.edit();
        LinkedHashMap<String, AnyValue> pendingEdits = prefs.pendingEdits;

        for (Map.Entry<String, AnyValue> pair : pendingEdits.entrySet()) {
            String key = pair.getKey();
            AnyValue value = pair.getValue();
            Object any = value.any;
            // A null edit deletes the key; every other value must be one of the listed types, so a
            // Double, for example, throws IllegalStateException before apply and none of that
            // batch is written.
            if (any == null) {
                editor.remove(key);
            } else if (any instanceof String) {
                editor.putString(key, (String)any);
            } else if (any instanceof Integer) {
                editor.putInt(key, ((Number)any).intValue());
            } else if (any instanceof Boolean) {
                editor.putBoolean(key, ((Boolean)any).booleanValue());
            } else if (any instanceof Float) {
                editor.putFloat(key, ((Number)any).floatValue());
            } else if (any instanceof Long) {
                editor.putLong(key, ((Number)any).longValue());
            } else {
                if (!(any instanceof Set)) {
                    throw new IllegalStateException(("Unsupported value type for key " + key + " and value " + any).toString());
                }

                editor.putStringSet(key, (Set)any);
            }
        }

        editor.apply();
        pendingEdits.clear();
    }

    public final PrefsSnapshot snapshot() {
        return new PrefsSnapshot(this.cachedMap);
    }

    public final t_2 observe(CoroutineScope parentScope) {
        // The flow starts eagerly in parentScope with a snapshot of the current map as its first
        // value, so collectors have a value before any change happens.
        return new t_2(FlowKt.stateIn(FlowKt.callbackFlow(new ObserveFlow(this, null)), parentScope, SharingStarted.Companion.getEagerly(), new PrefsSnapshot(this.cachedMap)));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The whole file is reread rather than only key, so the copy also reflects removed
        // entries.
        this.cachedMap = PrefsMaps.readAll(sharedPreferences);
        Iterator var3 = ((Iterable)this.listeners).iterator();

        while(var3.hasNext()) {
            final Object element = var3.next();
            ((PrefsListener)element).onChange(this, key);
        }
    }

    static {
        allStores = (Set)Collections.newSetFromMap((Map)(new WeakHashMap()));
    }
}
