/*
 * Preference edit action that stores one fixed integer under an index key chosen by kind: kind 0
 * uses the elevation settings key, and any other kind uses the AppPrefs key.
 */
package app.elevation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.EditablePrefs;
import prefs.AppPrefs;
import settings.ElevationPrefs;

public final class PreferenceIntSetter implements Function1 {
    public final int kind;
    public final int value;

    public PreferenceIntSetter(int i, int i2) {
        // The arguments are taken in value-then-kind order, so new PreferenceIntSetter(5, 0)
        // stores 5 under the elevation index key.
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EditablePrefs editablePrefs = (EditablePrefs) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                Integer numValueOf = this.value;
                editablePrefs.set(ElevationPrefs.indexKey, numValueOf);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                Integer numValueOf2 = this.value;
                editablePrefs.set(AppPrefs.indexKey, numValueOf2);
                return Unit.INSTANCE;
        }
    }
}
