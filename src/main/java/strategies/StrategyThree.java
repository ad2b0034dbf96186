/*
 * Matches each text against one pattern and adds its minutes to its degrees. FixStrategy.signed
 * then applies the sign from a hemisphere letter or a leading minus.
 */
package strategies;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

/** Degrees and decimal minutes with an optional hemisphere: 47°22.614'N, N 47 22.614. */
public final class StrategyThree implements FixStrategy {
    private static final Pattern DM = Pattern.compile(
            "^\\s*[NSEW]?\\s*(-?\\d+(?:[.,]\\d+)?)\\s*[°d:\\s]\\s*(\\d+(?:[.,]\\d+)?)\\s*['′m]?\\s*[NSEW]?\\s*$",
            Pattern.CASE_INSENSITIVE);

    @Override
    public LatLng2 resolve(LatLng3 coordinates) {
        return new LatLng2(parse(coordinates.latitude), parse(coordinates.longitude));
    }

    private static double parse(String text) {
        Matcher matcher = DM.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not degrees and minutes: " + text);
        }
        // The sign of the degrees is dropped here and applied again by signed from the whole text,
        // so "-47 22.5" still comes out negative.
        double degrees = Math.abs(Double.parseDouble(matcher.group(1).replace(',', '.')));
        double minutes = Double.parseDouble(matcher.group(2).replace(',', '.'));
        // For example, 47°22.614'N gives 47 + 22.614 / 60 = 47.3769, which stays positive because
        // of the N.
        return FixStrategy.signed(degrees + minutes / 60.0, text);
    }
}
