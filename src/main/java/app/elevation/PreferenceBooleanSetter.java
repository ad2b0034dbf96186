/*
 * Preference edit action that writes one fixed boolean, with kind choosing the key: kind 0 writes
 * the elevation settings switch key, and any other kind writes the config switch key.
 */
package app.elevation;

import config.ConfigPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.EditablePrefs;
import settings.ElevationPrefs;

public final class PreferenceBooleanSetter implements Function1 {
    public final int kind;
    public final boolean value;

    public PreferenceBooleanSetter(int i, boolean z) {
        this.kind = i;
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        EditablePrefs editablePrefs = (EditablePrefs) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                // The value is boxed as given, so the same instance writes the same value every
                // time it is invoked.
                Boolean boolValueOf = this.value;
                editablePrefs.set(ElevationPrefs.switchKey, boolValueOf);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
                Boolean boolValueOf2 = this.value;
                editablePrefs.set(ConfigPrefs.switchKey, boolValueOf2);
                return Unit.INSTANCE;
        }
    }
}
