package widgets;

import androidx.preference.MultiSelectListPreference;
import kotlin.Pair;

/** Preference dialog helpers of the settings screen. */
public final class DialogUtils {
    private DialogUtils() {}

    /** Sets a multi-select list's entries from (labels, values). */
    public static void setEntries(MultiSelectListPreference preference, Pair entries) {
        // Both halves must be CharSequence arrays, or the casts throw. Labels pair with values by
        // index, so keep their lengths equal.
        preference.setEntries((CharSequence[]) entries.getFirst());
        preference.setEntryValues((CharSequence[]) entries.getSecond());
    }
}
