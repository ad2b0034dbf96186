/*
 * Called with an EditablePrefs, it null-checks the owner, the captured set and the editor. It then
 * puts the whole set under a PrefKey taken from the owner; kind only decides which key.
 */
package app.dynamiclink;

import java.util.Set;

import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settings.PrefOwner;

// Edit block that stores a Set value under one of the owner's two keys.
public final class PrefsSetEditor implements Function1 {
    /**
     * 0 writes to owner.secondary, and every other value writes to owner.primary. For example,
     * kind 1 and kind 7 behave the same.
     */
    public final int kind;
    public final PrefOwner owner;
    public final Set values;

    public PrefsSetEditor(PrefOwner owner, Set set, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.values = set;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Set set = this.values;
        PrefOwner prefOwner = this.owner;
        EditablePrefs editablePrefs = (EditablePrefs) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(prefOwner, "this$0");
                Intrinsics.checkNotNullParameter(set, "$value");
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                // The owner's key fields are cast to PrefKey, so they must hold PrefKey values.
                editablePrefs.put((PrefKey) prefOwner.secondary, set);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(prefOwner, "this$0");
                Intrinsics.checkNotNullParameter(set, "$value");
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                editablePrefs.put((PrefKey) prefOwner.primary, set);
                return unit;
        }
    }
}
