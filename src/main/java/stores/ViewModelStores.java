/*
 * Builds the unit pickers of the settings screen. primaryUnits or secondaryUnits picks the unit
 * list for a mode, and the matching entries method turns that list into parallel label and code
 * arrays in the same order. Imperial codes are single digits and metric codes are in the teens, so
 * within one kind a stored code names a single unit without needing the mode.
 */
package stores;

import app.location.model.MDistanceType;
import app.measurement.model.AreaUnit;
import app.measurement.model.UnitMode;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * The unit choices of the settings screen: primary are the area units, secondary the distance units of a unit mode,
 * with entries as (labels, stored codes); the codes are the ones PreferenceKeys reads.
 */
public final class ViewModelStores {
    private ViewModelStores() {}

    /**
     * Any mode other than Metric gets the imperial area units. Both lists run from the smallest
     * unit to the largest.
     */
    public static List primaryUnits(UnitMode mode) {
        return mode == UnitMode.Metric
                ? CollectionsKt.listOf(AreaUnit.Meter, AreaUnit.Ar, AreaUnit.Hectare, AreaUnit.Kilometer)
                : CollectionsKt.listOf(AreaUnit.Foot, AreaUnit.Yard, AreaUnit.Acre, AreaUnit.Mile);
    }

    public static List secondaryUnits(UnitMode mode) {
        return mode == UnitMode.Metric
                ? CollectionsKt.listOf(MDistanceType.Meter, MDistanceType.Kilometer)
                : CollectionsKt.listOf(MDistanceType.Foot, MDistanceType.Yard, MDistanceType.Mile);
    }

    /**
     * Both arrays are sized to the list and filled by index, so label i and code i describe
     * units.get(i). For example, the metric list gives m², a, ha and km² with codes 11, 12, 13 and
     * 14.
     */
    public static Pair primaryEntries(List units) {
        CharSequence[] labels = new CharSequence[units.size()];
        CharSequence[] codes = new CharSequence[units.size()];
        for (int i = 0; i < labels.length; i++) {
            AreaUnit unit = (AreaUnit) units.get(i);
            switch (unit) {
                case Foot: labels[i] = "ft²"; codes[i] = "1"; break;
                case Yard: labels[i] = "yd²"; codes[i] = "2"; break;
                case Acre: labels[i] = "ac"; codes[i] = "3"; break;
                case Mile: labels[i] = "mi²"; codes[i] = "4"; break;
                case Meter: labels[i] = "m²"; codes[i] = "11"; break;
                case Ar: labels[i] = "a"; codes[i] = "12"; break;
                case Hectare: labels[i] = "ha"; codes[i] = "13"; break;
                // Any area unit not named above falls here. In the metric list that is Kilometer,
                // which gets km² and code 14.
                default: labels[i] = "km²"; codes[i] = "14"; break;
            }
        }
        return new Pair(labels, codes);
    }

    public static Pair secondaryEntries(List units) {
        CharSequence[] labels = new CharSequence[units.size()];
        CharSequence[] codes = new CharSequence[units.size()];
        for (int i = 0; i < labels.length; i++) {
            MDistanceType unit = (MDistanceType) units.get(i);
            switch (unit) {
                case Foot: labels[i] = "ft"; codes[i] = "1"; break;
                case Yard: labels[i] = "yd"; codes[i] = "2"; break;
                case Mile: labels[i] = "mi"; codes[i] = "3"; break;
                case Meter: labels[i] = "m"; codes[i] = "11"; break;
                // Kilometer is only reached through this default, so any distance unit not named
                // above is also labelled km with code 12.
                default: labels[i] = "km"; codes[i] = "12"; break;
            }
        }
        return new Pair(labels, codes);
    }

    /** The base distance unit of a unit system (compass distance, terrain elevation): metres or feet. */
    public static MDistanceType toDistanceUnit(UnitMode mode) {
        // Only Imperial maps to feet; Metric and any other mode give metres.
        return mode == UnitMode.Imperial ? MDistanceType.Foot : MDistanceType.Meter;
    }
}
