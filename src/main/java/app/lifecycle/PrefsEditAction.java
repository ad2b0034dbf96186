/*
 * Represents one preference edit as a Function1 applied to an EditablePrefs. The id chooses both
 * the branch in invoke and the type the target is cast to, and the integer value is what gets
 * written. CallLimiter passes id 0 with itself as target.
 */
package app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.EditablePrefs;
import app.prefs.PrefKey;

// Edit callback: id 0 stores the call counter of a CallLimiter, any other id stores the value under the given key.
public final class PrefsEditAction implements Function1 {
    /**
     * Chooses the branch in invoke and, with it, how target is cast.
     */
    public final int id;
    public final Object target;
    public final int value;

    public PrefsEditAction(int value, int id, Object target) {
        this.id = id;
        this.target = target;
        // The constructor takes value first and id second, so new PrefsEditAction(0, 0, limiter)
        // sets that limiter's counter to 0.
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // A target of the wrong type for its id fails with ClassCastException only when
                // the edit runs, not at construction.
                CallLimiter callLimiter = (CallLimiter) this.target;
                EditablePrefs editablePrefs = (EditablePrefs) obj;
                Intrinsics.checkNotNullParameter(callLimiter, "this$0");
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                editablePrefs.put(callLimiter.numberOfCallsKey, Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                PrefKey prefKey = (PrefKey) this.target;
                EditablePrefs editablePrefs2 = (EditablePrefs) obj;
                Intrinsics.checkNotNullParameter(prefKey, "$mKey");
                Intrinsics.checkNotNullParameter(editablePrefs2, "$this$edit");
                // The value is written as an Integer, so the key must hold Integer values for
                // later reads to cast cleanly.
                editablePrefs2.put(prefKey, Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
