package prefedits;

import app.cache.PreferenceKeys;
import app.measurement.model.DateRangeFilter;
import app.measurement.model.PhraseFilter;
import app.prefs.EditablePrefs;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.SortType;

/**
 * One preferences edit of the saved list, by kind: 5 stores the search filters, any other kind the
 * sort type. Values are stored in the forms PreferenceKeys reads back.
 */
public final class PreferenceEdit implements Function1 {
    public final int kind;
    public final Object value;

    public PreferenceEdit(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object prefs) {
        EditablePrefs edit = (EditablePrefs) prefs;
        if (kind == 5) {
            // "ContainsPhrase;text" or "FromDate;from;to" per filter (readSearchFilters).
            Set<String> entries = new LinkedHashSet<>();
            for (Object filter : (Set) value) {
                if (filter instanceof PhraseFilter) {
                    entries.add("ContainsPhrase;" + ((PhraseFilter) filter).phrase);
                } else if (filter instanceof DateRangeFilter) {
                    DateRangeFilter range = (DateRangeFilter) filter;
                    entries.add("FromDate;" + range.start + ";" + range.end);
                }
            }
            edit.put(PreferenceKeys.searchFilters, entries);
        } else {
            edit.put(PreferenceKeys.sortType, storedName((SortType) value));
        }
        return Unit.INSTANCE;
    }

    /** The stored name of a sort type (readSortType): NewToOld -> NEW_TO_OLD. */
    private static String storedName(SortType sortType) {
        switch (sortType) {
            case AToZ: return "A_TO_Z";
            case ZToA: return "Z_TO_A";
            case NewToOld: return "NEW_TO_OLD";
            case OldToNew: return "OLD_TO_NEW";
            case DistanceAsc: return "DISTANCE_ASC";
            case DistanceDesc: return "DISTANCE_DESC";
            case SizeAsc: return "SIZE_ASC";
            default: return "SIZE_DESC";
        }
    }
}
