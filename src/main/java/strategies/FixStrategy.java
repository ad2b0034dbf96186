package strategies;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

/**
 * One way to read typed coordinates (two texts) as a position. resolve throws when the texts are
 * not in this form or the position is out of range.
 */
public interface FixStrategy {
    LatLng2 resolve(LatLng3 coordinates);

    /** A hemisphere letter (S or W) turns the value negative; N and E keep it. */
    static double signed(double value, String text) {
        String upper = text.trim().toUpperCase(java.util.Locale.ROOT);
        // A leading "-" also makes the value negative. The sign comes only from the text, so
        // callers pass the absolute value.
        return upper.endsWith("S") || upper.endsWith("W") || upper.startsWith("S") || upper.startsWith("W") || upper.startsWith("-") ? -Math.abs(value) : value;
    }
}
