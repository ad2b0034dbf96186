package app.wear.install;

import a8.EmptySet;

import java.util.Set;

import n8.Intrinsics;

public abstract class WearSettingsKeys {
    public static final G2.e_2 REMINDED_WEAR_IDS_KEY = new G2.e_2("settingsRemindedWearIds");

    /**
     * Never returns null: a missing key yields an empty set.
     */
    public static final Set getRemindedWearIds(G2.h_2 preferences) {
        // Throws if preferences is null.
        Intrinsics.f(preferences, "<this>");
        Set set = (Set) preferences.a(REMINDED_WEAR_IDS_KEY);
        return set == null ? EmptySet.a : set;
    }
}
