package mapmode;

import android.content.Context;

import app.measurement.model.LocationState;
import app.measurement.model.MapMode;

/** The shared bodies of MapMode's methods, as MapModeKind and LocationState hand them on. */
public final class MapModeDefaults {
    private MapModeDefaults() {
    }

    /** A short text naming the mode. */
    public static String describe(MapMode mode, Context context) {
        return mode.toString();
    }

    /** Whether the mode is the given location mode. */
    public static boolean matches(MapMode mode, LocationState locationState) {
        return mode.equals(locationState);
    }
}
