package mapmode;

import android.content.Context;

import app.measurement.model.LocationState;
import app.measurement.model.MapMode;
import app.measurement.model.MapModeKind;

/** The shared bodies of MapMode's methods, as MapModeKind and LocationState hand them on. */
public final class MapModeDefaults {
    private MapModeDefaults() {
    }

    /** A short text naming the mode. */
    public static String describe(MapMode mode, Context context) {
        // The text is the mode's toString, whatever language the context has.
        return mode.toString();
    }

    /**
     * Whether the mode can change to the location mode: points placed by tapping can go on with GPS
     * tracking, and tracking can pause and resume; a measurement only shown can't.
     */
    public static boolean matches(MapMode mode, LocationState locationState) {
        // Only DEFAULT and location states give true; any other mode gives false.
        return mode == MapModeKind.DEFAULT || mode instanceof LocationState;
    }
}
