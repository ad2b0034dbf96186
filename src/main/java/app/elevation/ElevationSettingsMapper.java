/*
 * One-argument function whose kind picks one of four mappings backed by the view model. These are:
 * reading the stored distance from a preferences snapshot, scaling a value to a 0 to 1 position
 * within the view model's clamp range, advancing the stored map type to the next one, and choosing
 * a title string depending on whether a location is present.
 */
package app.elevation;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import app.location.model.LatLng2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import model.MapType;
import app.prefs.EditablePrefs;
import app.prefs.PrefsSnapshot;
import app.prefs.PrefKey;
import kotlin.ranges.ClosedFloatingPointRange;
import settings.ElevationPrefs;

import java.util.List;

public final class ElevationSettingsMapper implements Function1 {
    public final int kind;
    public final ElevationViewModel viewModel;

    public ElevationSettingsMapper(ElevationViewModel elevationViewModel, int i) {
        this.kind = i;
        this.viewModel = elevationViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ElevationViewModel elevationViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                PrefsSnapshot preferences = (PrefsSnapshot) obj;
                Intrinsics.checkNotNullParameter(preferences, "it");
                Float f = (Float) preferences.get(ElevationPrefs.distanceKey);
                Double d;
                if (f != null) {
                    d = (double) f;
                } else {
                    d = null;
                }
                // A missing distance entry falls back to the view model's minElevation.
                return d != null ? d.doubleValue() : elevationViewModel.minElevation;
            }
            case 1: {
                double doubleValue = (Double) obj;
                Intrinsics.checkNotNullParameter(elevationViewModel, "this$0");
                ClosedFloatingPointRange<Double> range = elevationViewModel.clampRange;
                // Example: with a range of 100 to 500, 300 gives (300 - 100) / 400 = 0.5. Values
                // outside the range are clamped first, so 50 gives 0 and 900 gives 1.
                double clamped = RangesKt.coerceIn(doubleValue, range.getStart().doubleValue(), range.getEndInclusive().doubleValue());
                double start = range.getStart();
                // position of the value within the range, from 0 to 1
                return (clamped - start) / (range.getEndInclusive() - start);
            }
            case 2: {
                EditablePrefs mutablePreferences = (EditablePrefs) obj;
                Intrinsics.checkNotNullParameter(elevationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mutablePreferences, "$this$edit");
                // The current map type is read from the target flow's state value, so this edit
                // depends on that flow already holding a MapType.
                int ordinal = ((MapType) ((StateFlow) elevationViewModel.targetFlow.a).getValue()).ordinal();
                // cycle to the next map type
                MapType nextType;
                // Ordinals 0, 1, 2 and 3 map to Satellite, Terrain, Hybrid and Normal
                // respectively; any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            nextType = MapType.Normal;
                        } else {
                            nextType = MapType.Hybrid;
                        }
                    } else {
                        nextType = MapType.Terrain;
                    }
                } else {
                    nextType = MapType.Satellite;
                }
                PrefKey mapTypeKey = ElevationPrefs.mapTypeKey;
                List entries = java.util.Arrays.asList(MapType.values());
                Intrinsics.checkNotNullParameter(entries, "<this>");
                // The preference stores the chosen type's position in MapType.values(), which is
                // its ordinal, not its name.
                Integer index = entries.indexOf(nextType);
                mutablePreferences.set(ElevationPrefs.mapTypeKey, index);
                return Unit.INSTANCE;
            }
            default: {
                LatLng2 latLng2 = (LatLng2) obj;
                Intrinsics.checkNotNullParameter(elevationViewModel, "this$0");
                // Returns one of two string resources: one when a location is present and the
                // other when it is null.
                return elevationViewModel.getStringResource(latLng2 != null ? 2132018149 : 2132017470);
            }
        }
    }
}
