package app.elevation;

import core.Unit;
import functions.Function1;
import jvm.Intrinsics;
import preferences.MutablePreferences;
import preferences.PreferencesKey;
import settings.ElevationPrefs;

/**
 * Preference edit that saves the sample distance.
 */
public final class ElevationSampleSetter implements Function1 {
    public final double distance;

    public ElevationSampleSetter(double d) {
        this.distance = d;
    }

    @Override
    public final Object invoke(Object obj) {
        MutablePreferences editablePrefs = (MutablePreferences) obj;
        Intrinsics.checkNotNullParameter(editablePrefs, "$this$edit");
        PreferencesKey mapTypeKey = ElevationPrefs.mapTypeKey;
        // The distance is narrowed to float because the key stores a Float, so some precision is
        // lost.
        Float fValueOf = (float) this.distance;
        editablePrefs.set(ElevationPrefs.distanceKey, fValueOf);
        return Unit.INSTANCE;
    }
}
