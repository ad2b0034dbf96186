package app.viewmodel;

import app.location.model.MDistanceType;
import app.measurement.model.AreaUnit;
import app.measurement.model.UnitMode;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** R8-merged helpers: duration building handed on to kotlin.time, and the default unit sets of each unit mode. */
public final class ViewModelStores {
    private ViewModelStores() {}

    /** A kotlin.time.Duration as its raw long. */
    public static long durationOf(int value, DurationUnit unit) {
        // Example: durationOf(3, DurationUnit.DAYS) is three days, returned as the Duration's
        // underlying long.
        return DurationKt.toDuration(value, unit);
    }

    /** The area units shown when none is chosen. */
    public static Set defaultDistanceUnits(UnitMode mode) {
        // Any mode other than Metric, including null, gets feet and acres.
        return mode == UnitMode.Metric
                ? SetsKt.setOf(AreaUnit.Meter, AreaUnit.Hectare)
                : SetsKt.setOf(AreaUnit.Foot, AreaUnit.Acre);
    }

    /** The distance units shown when none is chosen. */
    public static Set defaultAreaUnits(UnitMode mode) {
        // Any mode other than Metric, including null, gets feet and miles.
        return mode == UnitMode.Metric
                ? SetsKt.setOf(MDistanceType.Meter, MDistanceType.Kilometer)
                : SetsKt.setOf(MDistanceType.Foot, MDistanceType.Mile);
    }
}
