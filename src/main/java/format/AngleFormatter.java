package format;

/**
 * The compass library's angle texts: whole degrees, optionally followed by the compass direction
 * they point to (the same sectors as the app's bearing texts). The kind passed by callers (11)
 * names this formatter in the merged helper it came from.
 */
public final class AngleFormatter {
    public final int kind;

    public AngleFormatter(int kind) {
        this.kind = kind;
    }

    /** "123° SE" with the direction, "123°" without. */
    public static String formatDegrees(int degrees, boolean withDirection) {
        if (!withDirection) {
            return degrees + "°";
        }
        String direction;
        if (23 <= degrees && degrees < 67) {
            direction = "NE";
        } else if (67 <= degrees && degrees < 113) {
            direction = "E";
        } else if (113 <= degrees && degrees < 157) {
            direction = "SE";
        } else if (157 <= degrees && degrees < 203) {
            direction = "S";
        } else if (203 <= degrees && degrees < 247) {
            direction = "SW";
        } else if (247 <= degrees && degrees < 293) {
            direction = "W";
        } else if (293 <= degrees && degrees < 337) {
            direction = "NW";
        } else {
            direction = "N";
        }
        return degrees + "° " + direction;
    }
}
