/*
 * Preference key for the set of watch ids that have already been reminded. getRemindedWearIds
 * returns an empty set when nothing is stored, so it never returns null.
 */
package app.wear.install;


import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PrefKey;
import app.prefs.PrefsReader;

public abstract class WearSettingsKeys {
    public static final PrefKey REMINDED_WEAR_IDS_KEY = new PrefKey("settingsRemindedWearIds");

    public static final Set getRemindedWearIds(PrefsReader preferences) {
        Intrinsics.checkNotNullParameter(preferences, "<this>");
        // The stored value is cast to a raw Set without checking its element type.
        Set set = (Set) preferences.get(REMINDED_WEAR_IDS_KEY);
        return set == null ? kotlin.collections.SetsKt.emptySet() : set;
    }
}
