/*
 * Projects a latitude and longitude in degrees onto the UTM grid with transverse Mercator series
 * on the WGS84 ellipsoid. convertToUtm writes its results into the public mutable fields zone,
 * bandIndex, easting and northing rather than returning them. format and the MgrsFormatter
 * subclass read those fields right after calling it, so call order matters and one instance cannot
 * serve overlapping calls. format joins the zone number and band letter with easting or northing
 * truncated to whole metres.
 */
package coordinates;

import app.location.model.LatLng2;
import app.location.model.LatLng3;

import kotlin.jvm.internal.Intrinsics;

public class UtmConverter implements CoordinateFormatter {
    public static final char[] LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    private final double axis = 6378137.0;
    private final double flattening = 1.0 / 298.2572236;
    private final double k0 = 0.9996;
    /**
     * First eccentricity squared, 1 - (b/a)^2 with b the polar semi-axis; eccentricity below is
     * the square root of the same quantity computed another way.
     */
    public final double eSquared = 1.0 - (axis * (1.0 - flattening) / axis) * (axis * (1.0 - flattening) / axis);
    public final double eccentricity = Math.sqrt(1.0 - Math.pow((axis * (1.0 - flattening)), 2.0) / Math.pow(axis, 2.0));
    /**
     * Second eccentricity squared, e^2 / (1 - e^2), used in the C term.
     */
    public final double ePrimeSquared = eccentricity * eccentricity / (1.0 - Math.pow(eccentricity, 2.0));

    public int zone;
    public int bandIndex;
    public double easting;
    public double northing;

    // Transverse Mercator projection of a latitude/longitude into UTM zone, band, easting and northing.
    public final void convertToUtm(double lat, double lng) {
        double radians = (lat * Math.PI) / 180.0;
        // Six-degree zones numbered from 1 at -180: longitude 2.35 gives floor(182.35 / 6) + 1 =
        // 31, and the next line gives its central meridian 30 * 6 + 3 - 180 = 3.
        double radiansLongZone = Math.floor((lng + 180) / 6D) + 1;
        double lngOrigin = (radiansLongZone - 1) * 6 + 3D - 180;
        // Eight-degree bands offset by 2 into LETTERS: latitude 48.85 gives floor(128.85 / 8) + 2
        // = 18, letter U; between 72 and 84 maps to 21 (X), above 84 to 23 (Z), and -80 or lower,
        // or exactly 72 or 84, to 0 (A).
        double radiansLatZone = ((lat > -80D) && (lat < 72D)) ? (Math.floor((lat + 80D) / 8D) + 2D) :
                (((lat > 72D) && (lat < 84D)) ? 21D : ((lat > 84D) ? 23D : 0));
        // Prime vertical radius of curvature N at this latitude.
        double formulaTerm1 = axis / (Math.sqrt(1.0 - Math.pow((eccentricity * Math.sin(radians)), 2.0)));
        // T, C and A of the series: tan squared, e'^2 times cos squared, and the longitude offset
        // from the central meridian in radians scaled by cos.
        double formulaTerm2 = Math.pow(Math.tan(radians), 2.0);
        double formulaTerm3 = Math.pow(Math.cos(radians), 2.0) * ePrimeSquared;
        double formulaTerm4 = Math.cos(radians) * (((lng - lngOrigin) * Math.PI) / 180.0);
        // Meridian arc length from the equator, summed as a series in e^2 whose decimal
        // coefficients are 3/64, 3/32, 3/8 and 15/256.
        double in1 = (1.0 - ((eSquared * 5.0 / 256.0 + 0.046875) * eSquared + 0.25) * eSquared) * radians;
        double in2 = ((((45.0 * eSquared) / 1024.0) + 0.09375) * eSquared + 0.375) * eSquared * Math.sin(2.0 * radians);
        double in3 = ((45.0 * eSquared) / 1024.0 + 0.05859375) * (eSquared * eSquared) * Math.sin(4.0 * radians);
        double in4 = eSquared * eSquared * eSquared * (35.0 / 3072.0) * Math.sin(6.0 * radians);
        double formulaTerm5 = axis * (in1 - in2 + in3 - in4);
        double term4Squared = formulaTerm4 * formulaTerm4;
        double term2Squared = formulaTerm2 * formulaTerm2;
        // Easting series in A, scaled by k0 and shifted by a 500000 m false easting so the central
        // meridian sits at 500000.
        double easting = (((72.0 * formulaTerm3 + (5.0 - 18.0 * formulaTerm2 + term2Squared) - ePrimeSquared * 58.0) * term4Squared / 120.0
                + (1.0 - formulaTerm2 + formulaTerm3) / 6.0) * term4Squared + 1.0) * (formulaTerm1 * k0 * formulaTerm4) + 500000;
        double northing = ((((formulaTerm3 * 600.0 + (61.0 - formulaTerm2 * 58.0 + term2Squared) - ePrimeSquared * 330.0) * term4Squared / 720.0
                + (4.0 * formulaTerm3 * formulaTerm3 + (9.0 * formulaTerm3 + (5.0 - formulaTerm2))) / 24.0) * term4Squared + 0.5)
                * term4Squared * (Math.tan(radians) * formulaTerm1) + formulaTerm5) * k0;
        // Southern latitudes give a negative northing; adding 10000000 m keeps it positive.
        if (northing < 0) {
            northing += 10000000;
        }
        zone = (int) radiansLongZone;
        bandIndex = (int) radiansLatZone;
        this.easting = easting;
        this.northing = northing;
    }

    @Override
    public LatLng3 format(LatLng2 latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        convertToUtm(latLng.latitude, latLng.longitude);
        char bandLetter = LETTERS[bandIndex];
        String zoneString = String.valueOf(zone);
        // The casts truncate toward zero, dropping fractions of a metre rather than rounding.
        int northingRounded = (int) northing;
        int eastingRounded = (int) easting;
        String northingString = String.valueOf(northingRounded);
        String eastingString = String.valueOf(eastingRounded);
        String longitudeZone = zoneString;
        Intrinsics.checkNotNullParameter(longitudeZone, "longitudeZone");
        Intrinsics.checkNotNullParameter(eastingString, "easting");
        Intrinsics.checkNotNullParameter(northingString, "northing");
        return new LatLng3(longitudeZone + bandLetter + " " + eastingString, longitudeZone + bandLetter + " " + northingString);
    }
}
