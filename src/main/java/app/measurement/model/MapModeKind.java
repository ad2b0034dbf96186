/*
 * Represents a MapMode by an integer kind, with shared DEFAULT (0) and ALTERNATE (1) instances.
 * For every kind, describe and matches pass the instance to MapModeDefaults. equals and hashCode
 * are not overridden, so comparison is by identity: two separate new MapModeKind(0) objects are
 * not equal, and callers that compare modes should reuse the shared instances.
 */
package app.measurement.model;

import android.content.Context;

import mapmode.MapModeDefaults;

public final class MapModeKind implements MapMode {

    public final int kind;
    public static final MapModeKind DEFAULT = new MapModeKind(0);
    public static final MapModeKind ALTERNATE = new MapModeKind(1);

    public MapModeKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final String describe(Context context) {
        switch (this.kind) {
            case 0:
                return MapModeDefaults.describe(this, context);
            default:
                return MapModeDefaults.describe(this, context);
        }
    }

    @Override
    public final boolean matches(LocationState locationState) {
        switch (this.kind) {
            case 0:
                return MapModeDefaults.matches(this, locationState);
            default:
                return MapModeDefaults.matches(this, locationState);
        }
    }
}
