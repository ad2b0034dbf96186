package format;

import app.core6.TypedHelper;

/**
 * The compass library's name for the merged helper app.core6.TypedHelper (kind 11): angle texts in
 * whole degrees, optionally followed by the compass direction they point to.
 */
public final class AngleFormatter extends TypedHelper {

    public AngleFormatter(int kind) {
        super(kind);
    }

    /** "123° SE" with the direction, "123°" without. */
    public static String formatDegrees(int degrees, boolean withDirection) {
        // Static, so it needs no instance and no kind.
        return TypedHelper.formatBearing(degrees, withDirection);
    }
}
