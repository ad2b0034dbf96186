/*
 * Trims each text and turns a decimal comma into a point before Double.parseDouble, so "-8,5417"
 * reads as -8.5417. Other text throws NumberFormatException.
 */
package strategies;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

/** Decimal degrees: "47.3769", "-8,5417" (comma as decimal mark allowed). */
public final class StrategyOne implements FixStrategy {
    @Override
    public LatLng2 resolve(LatLng3 coordinates) {
        return new LatLng2(parse(coordinates.latitude), parse(coordinates.longitude));
    }

    private static double parse(String text) {
        return Double.parseDouble(text.trim().replace(',', '.'));
    }
}
