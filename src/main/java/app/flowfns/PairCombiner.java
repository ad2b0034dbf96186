package app.flowfns;

import app.location.model.LatLng2;
import app.location.model.LocationResult;
import app.location.model.MDistanceType;
import app.progress.TileDownloadProgress;
import app.units.MeterUnits;

import java.util.List;

import kotlin.jvm.functions.Function2;

import model.ElevationProfile;

/** Two-input combiners of the elevation view model's flows; kind picks which one runs. */
public final class PairCombiner implements Function2 {
    /**
     * Kind 1 picks the point, kind 2 the busy flag, and any other kind the elevation range.
     */
    public final int kind;

    public PairCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 1: {
                // The point chosen on the screen wins; otherwise the reader's current location.
                LatLng2 chosen = (LatLng2) first;
                if (chosen != null) {
                    return chosen;
                }
                LocationResult location = (LocationResult) second;
                // Null when there is neither a chosen point nor a location.
                return location != null ? location.coordinate.latLng : null;
            }
            case 2:
                // Busy while the view model loads or a tile is downloading.
                return Boolean.TRUE.equals(first) || second != null;
            default: {
                // The profile's lowest and highest elevation, in the height unit: "120 m – 845 m".
                ElevationProfile profile = (ElevationProfile) first;
                MDistanceType unit = ((MeterUnits) second).elevationUnit;
                List elevations = profile.elevations;
                // An empty profile gives an empty string instead of formatting the MAX_VALUE
                // bounds.
                if (elevations.isEmpty()) {
                    return "";
                }
                double min = Double.MAX_VALUE;
                // Starts at -MAX_VALUE, because MIN_VALUE is the smallest positive double and
                // would break negative heights.
                double max = -Double.MAX_VALUE;
                for (Object value : elevations) {
                    double height = ((Number) value).doubleValue();
                    min = Math.min(min, height);
                    max = Math.max(max, height);
                }
                return unit.format(min) + " – " + unit.format(max);
            }
        }
    }
}
