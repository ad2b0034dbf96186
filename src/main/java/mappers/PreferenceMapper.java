package mappers;

import app.cache.PreferenceKeys;
import app.prefs.PrefsReader;

import kotlin.jvm.functions.Function1;

/**
 * Reads one setting out of a preferences snapshot (the saved list's observed settings), by kind:
 * 16 the measurement units, 17 the search filters, any other kind the sort type.
 */
public final class PreferenceMapper implements Function1 {
    public final int kind;

    public PreferenceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object snapshot) {
        // The cast throws ClassCastException when the snapshot is not a PrefsReader.
        PrefsReader prefs = (PrefsReader) snapshot;
        // The kind is fixed at construction, so one mapper always reads the same setting; any kind
        // other than 16 or 17 reads the sort type.
        switch (kind) {
            case 16:
                return PreferenceKeys.readSettings(prefs);
            case 17:
                return PreferenceKeys.readSearchFilters(prefs);
            default:
                return PreferenceKeys.readSortType(prefs);
        }
    }
}
