package app.appcompat;

/**
 * Computes sunrise and sunset times for a location.
 */
public final class SolarCalculator {
    public static SolarCalculator cachedInstance;

    // 0 if it is day at the given time, 1 if it is night
    public int state;

    public long sunsetUtc;
    public long sunriseUtc;

    // Compute the position of the Sun
    public final void calculate(double latitude, double longitude, long timeUtcMillis) {
        long time = timeUtcMillis;

        // days since 2000-01-01 12:00 UTC
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;

        // mean anomaly
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double M = meanAnomaly;

        // equation of the center
        double c1 = Math.sin(M) * 0.03341960161924362 + M;
        double c2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + c1;

        // ecliptic longitude
        double lambda = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + c2 + 1.796593063 + 3.141592653589793;

        // solar transit
        double lonFraction = -longitude / 360.0;
        double n = Math.round(daysSince2000 - 0.0009F - lonFraction) + 0.0009F + lonFraction;
        double transitPart = Math.sin(M) * 0.0053 + n;
        double jTransit = Math.sin(2.0 * lambda) * -0.0069 + transitPart;

        // declination of the sun
        double sinLambda = Math.sin(lambda);
        double dec = Math.asin(Math.sin(0.4092797040939331) * sinLambda);

        {
            // hour angle, for a sun altitude of -6 degrees
            double latRad = 0.01745329238474369 * latitude;
            double sinAltitude = Math.sin(-0.10471975803375244);
            double sinLat = Math.sin(latRad);
            double numerator = sinAltitude - Math.sin(dec) * sinLat;
            double cosLat = Math.cos(latRad);
            double h0 = numerator / (Math.cos(dec) * cosLat);

            // When h0 reaches 1 or -1, the sun never crosses -6 degrees that day, so both times
            // are -1 and only state is meaningful.
            if (h0 >= 1) {
                // always night
                state = 1;
                sunsetUtc = -1;
                sunriseUtc = -1;
                return;
            }

            if (h0 <= -1) {
                // always day
                state = 0;
                sunsetUtc = -1;
                sunriseUtc = -1;
                return;
            }

            {
                // hA is the hour angle as a fraction of a day, so sunset and sunrise sit equally
                // after and before transit.
                double hA = (float)(Math.acos(h0) / 6.283185307179586);

                sunsetUtc = Math.round((jTransit + hA) * 8.64E07) + 946728000000L;
                sunriseUtc = Math.round((jTransit - hA) * 8.64E07) + 946728000000L;
            }


            // Day only when the time lies strictly between sunrise and sunset; the boundaries
            // count as night.
            if (sunriseUtc < time && sunsetUtc > time) {
                state = 0;
            } else {
                state = 1;
            }
            return;
        }
    }
}
