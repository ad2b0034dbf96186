/*
 * Preference edit action that writes a fixed distance under the elevation distance key.
 */
package app.elevation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.EditablePrefs;
import app.prefs.PrefKey;
import settings.ElevationPrefs;

public final class ElevationSampleSetter implements Function1 {
    public final double distance;

    public ElevationSampleSetter(double d) {
        this.distance = d;
    }

    @Override
    public final Object invoke(Object obj) {
        EditablePrefs editablePrefs = (EditablePrefs) obj;
        Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
        PrefKey mapTypeKey = ElevationPrefs.mapTypeKey;
        // The distance is narrowed to float before storing, so a value such as 0.1 is kept only to
        // float precision.
        Float fValueOf = (float) this.distance;
        editablePrefs.set(ElevationPrefs.distanceKey, fValueOf);
        return Unit.INSTANCE;
    }
}
