/*
 * Reads GGA fix fields by index through the base parser's typed accessors: k for text, j for
 * doubles, i for single characters, l for presence and n for a position. Field 6 is the satellite
 * count and 7 the horizontal dilution. Fields 8 and 9 hold the altitude and its unit, and 10 and
 * 11 the geoidal separation and its unit. getPosition combines fields 1 to 4 with the altitude in
 * metres.
 */
package net.sf.lorvorio.nmea.parser;

import net.sf.lorvorio.nmea.sentence.GGASentence;
import net.sf.lorvorio.nmea.sentence.SentenceId;
import net.sf.lorvorio.nmea.util.Position;
import net.sf.lorvorio.nmea.util.UnitOfMeasure;

/**
 * GGAParser is the parser for GGA, GPS Fix Data, sentence.
 */
class GGAParser extends SentenceParser implements GGASentence {

    /**
     * Parameters constructor with sentence to parse.
     * @param nmea GGA sentence string.
     */
    public GGAParser(String nmea) {
        // The base constructor rejects invalid data and any sentence whose id is not GGA.
        super(nmea, SentenceId.GGA);
    }

    @Override
    public final int getSatelliteCount() {
        try {
            // An empty field throws from k before parsing starts, and non-integer text becomes an
            // a_2 that keeps the cause.
            return Integer.parseInt(k(6));
        } catch (NumberFormatException e) {
            throw new a_2(
                "Field does not contain integer value", e);
        }
    }

    @Override
    public final UnitOfMeasure getAltitudeUnits() {
        char c = i(9);
        // Only 'M' and 'f' pass; the constant whose a matches the character is returned, and
        // valueOf by name is the fallback when none matches.
        if (c == 'M' || c == 'f') {
            UnitOfMeasure[] values = UnitOfMeasure.values();
            int length = values.length;

            int i = 0;
            UnitOfMeasure obj;
            boolean b;
            while (i < length) {
                obj = values[i];
                if (obj.a == c) {
                    b = true;
                } else {
                    b = false;
                }

                if (b) {
                    return obj;
                }
                i++;
            }

            obj = UnitOfMeasure.valueOf(String.valueOf(c));
            return obj;
        } else {
            throw new a_2("Invalid altitude unit indicator: " + c);
        }
    }

    /**
     * Geoidal separation, field 10.
     */
    @Override
    public final double d() {
        return j(10);
    }

    /**
     * Unit of the geoidal separation, field 11.
     */
    @Override
    public final UnitOfMeasure e() {
        // Unlike getAltitudeUnits, any character is accepted here before the lookup.
        char c = i(11);

        UnitOfMeasure[] values = UnitOfMeasure.values();
        int length = values.length;

        int i = 0;
        UnitOfMeasure obj;
        boolean b;
        while (i < length) {
            obj = values[i];
            if (obj.a == c) {
                b = true;
            } else {
                b = false;
            }

            if (b) {
                return obj;
            }
            i++;
        }

        obj = UnitOfMeasure.valueOf(String.valueOf(c));
        return obj;
    }

    @Override
    public final double getAltitude() {
        return j(8);
    }

    @Override
    public final Position getPosition() {
        Position p = n(1, 2, 3, 4);
        double altitude;
        if (l(8) && l(9)) {
            altitude = j(8);
            // Altitude is set only when both the value and unit fields are present; feet are
            // converted at 0.3048, so 100 ft becomes 30.48 m.
            if (getAltitudeUnits().equals(UnitOfMeasure.FEET)) {
                altitude = altitude * 0.3048d;
            }
            p.altitude = altitude;
        }
        return p;
    }

    @Override
    public final double getHorizontalDOP() {
        return j(7);
    }
}
