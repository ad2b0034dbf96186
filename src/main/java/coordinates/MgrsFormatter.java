/*
 * Builds a grid reference with 100 km square letters on top of the UTM projection. format calls
 * the inherited convertToUtm, which leaves zone, band, easting and northing in instance fields. It
 * then derives the square's column and row letters from those fields and cuts each coordinate to
 * its five-digit offset inside the square. The two returned strings share the same prefix, one
 * ending in easting digits and the other in northing digits. Because results pass through shared
 * fields, one instance cannot serve overlapping calls.
 */
package coordinates;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

import kotlin.jvm.internal.Intrinsics;

import math.IntMath;

import app.text.StringFormatter;

import java.util.Arrays;

public final class MgrsFormatter extends UtmConverter {
    // Returns the last five digits of the offset within the 100 km square.
    public static String formatEasting(double d) {
        // Removes whole 100 km steps: for d = 512345.6 the floor is 500000 and the rounded
        // remainder is 12346.
        double hundredKmFloor = Math.floor(d / 100000.0) * 100000;
        String formatted = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(IntMath.roundToInt(d - hundredKmFloor))}, 1));
        // Short results are left-padded so the next step can keep five characters: 345 becomes
        // 00000345, then 00345.
        if (formatted.length() < 5) {
            formatted = String.format("00000%s", Arrays.copyOf(new Object[]{formatted}, 1));
        }
        String lastFive = formatted.substring(formatted.length() - 5);
        Intrinsics.checkNotNullExpressionValue(lastFive, "substring(...)");
        return lastFive;
    }

    @Override // coordinates.UtmConverter, coordinates.CoordinateFormatter
    public final LatLng3 format(LatLng2 latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        convertToUtm(latLng.latitude, latLng.longitude);
        // 100 km square column and row letters
        double zoneOffset = (this.zone - 1) * 8;
        // Adding 23 modulo 24 steps back one letter: zone 31 with easting 512345 gives
        // floor(245.12) = 245, 245 % 24 = 5, then (5 + 23) % 24 = 4, letter E.
        int columnIndex = ((int) Math.floor(this.easting / 100000.0 + zoneOffset) % 24 + 23) % 24;
        char[] letters = UtmConverter.LETTERS;
        char columnLetter = letters[columnIndex];
        int rowIndex = (int) Math.floor(this.northing / 100000.0);
        double halfZone = this.zone / 2.0;
        // Even zones shift the row letter sequence by five.
        if (halfZone == Math.floor(halfZone)) {
            rowIndex += 5;
        }
        // Reduces the row to 0..19, so only the first twenty letters, A through V, can appear.
        char rowLetter = letters[rowIndex - (int) (Math.floor(rowIndex / 20.0) * 20)];
        String eastingDigits = formatEasting(this.easting);
        String northingDigits = formatEasting(this.northing);
        char bandLetter = letters[this.bandIndex];
        String zoneString = String.valueOf(this.zone);
        Intrinsics.checkNotNullParameter(zoneString, "longitudeZone");
        return new LatLng3(
                StringFormatter.join(new StringBuilder().append(zoneString).append(bandLetter).append(" ").append(columnLetter).append(rowLetter), " ", eastingDigits),
                StringFormatter.join(new StringBuilder().append(zoneString).append(bandLetter).append(" ").append(columnLetter).append(rowLetter), " ", northingDigits));
    }
}
