/*
 * Acts as a MapMode carrying one running flag, passes describe and matches to MapModeDefaults, and
 * bases equality and hash on that flag alone, so instances with the same flag are interchangeable.
 */
package app.measurement.model;

import android.content.Context;

import mapmode.MapModeDefaults;

public final class LocationState implements MapMode {
    public final boolean running;

    public LocationState(boolean running) {
        this.running = running;
    }

    @Override
    public final String describe(Context context) {
        return MapModeDefaults.describe(this, context);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationState)) {
            return false;
        }
        if (this.running != ((LocationState) obj).running) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.running) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            return 1231;
        }
        return 1237;
    }

    @Override
    public final boolean matches(LocationState locationState) {
        // Passes itself, along with the given state, to MapModeDefaults.matches.
        return MapModeDefaults.matches(this, locationState);
    }

    @Override
    public final String toString() {
        return "Location(running=" + this.running + ")";
    }
}
