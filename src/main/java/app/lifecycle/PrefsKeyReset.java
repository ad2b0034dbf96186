/*
 * Represents one preference edit on a single key as a Function1 applied to an EditablePrefs.
 * CallLimiter uses id 0 to stamp the per-name and shared timestamps, which hasElapsed later reads
 * back.
 */
package app.lifecycle;

import kotlinx.datetime.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.EditablePrefs;
import app.prefs.PrefKey;

// Edit callback: id 0 stores the current time in milliseconds under the key, any other id stores 0.
public final class PrefsKeyReset implements Function1 {
    public final int id;
    public final PrefKey key;

    /**
     * The argument order is key then id, unlike PrefsEditAction, which takes value, id, target.
     */
    public PrefsKeyReset(PrefKey prefKey, int id) {
        this.id = id;
        this.key = prefKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                PrefKey prefKey = this.key;
                EditablePrefs editablePrefs = (EditablePrefs) obj;
                Intrinsics.checkNotNullParameter(prefKey, "$key");
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                // The time is stored as a Long of epoch milliseconds, matching the Long cast and
                // the fromEpochMilliseconds call in CallLimiter.hasElapsed.
                editablePrefs.put(prefKey, Long.valueOf(new Instant(D.a_2.o("instant(...)")).toEpochMilliseconds()));
                return Unit.INSTANCE;
            default:
                PrefKey prefKey2 = this.key;
                EditablePrefs editablePrefs2 = (EditablePrefs) obj;
                Intrinsics.checkNotNullParameter(prefKey2, "$mKey");
                Intrinsics.checkNotNullParameter(editablePrefs2, "$this$edit");
                // Writes an Integer, not a Long, so a key read back as Long, as hasElapsed does,
                // would fail its cast if reset by this branch.
                editablePrefs2.put(prefKey2, Integer.valueOf(0));
                return Unit.INSTANCE;
        }
    }
}
