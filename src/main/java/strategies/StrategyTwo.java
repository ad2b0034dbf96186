package strategies;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

/** Degrees, minutes and seconds with an optional hemisphere: 47°22'36.8"N, 8 32 30 E. */
public final class StrategyTwo implements FixStrategy {
    /**
     * The separators may be symbols, letters or blanks, so "8 32 30 E" matches as well as
     * 47°22'36.8"N.
     */
    private static final Pattern DMS = Pattern.compile(
            "^\\s*[NSEW]?\\s*(-?\\d+(?:[.,]\\d+)?)\\s*[°d:\\s]\\s*(\\d+(?:[.,]\\d+)?)\\s*['′m:\\s]\\s*(\\d+(?:[.,]\\d+)?)\\s*(?:\"|″|''|s)?\\s*[NSEW]?\\s*$",
            Pattern.CASE_INSENSITIVE);

    @Override
    public LatLng2 resolve(LatLng3 coordinates) {
        return new LatLng2(parse(coordinates.latitude), parse(coordinates.longitude));
    }

    private static double parse(String text) {
        Matcher matcher = DMS.matcher(text);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not degrees, minutes and seconds: " + text);
        }
        // The sign is taken off and put back by signed, so "-8 32 30" becomes -(8 + 32/60 +
        // 30/3600).
        double degrees = Math.abs(Double.parseDouble(matcher.group(1).replace(',', '.')));
        double minutes = Double.parseDouble(matcher.group(2).replace(',', '.'));
        // Example: 47°22'36.8"N gives 47 + 22 / 60 + 36.8 / 3600, about 47.37689.
        double seconds = Double.parseDouble(matcher.group(3).replace(',', '.'));
        // A lowercase s right after the seconds is their mark; S alone stays the southern hemisphere.
        return FixStrategy.signed(degrees + minutes / 60.0 + seconds / 3600.0, text.trim().replaceFirst("(\\d)s$", "$1"));
    }
}
