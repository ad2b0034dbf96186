package net.sf.lorvorio.nmea.parser;

import app.errors.NoWhenBranchException;
import app.location.LocationCompatHelper;
import app.text.StringFormatter;
import app.util.pool.HemisphereFlags;

import net.sf.lorvorio.nmea.sentence.SentenceId;
import net.sf.lorvorio.nmea.sentence.SentenceValidator;
import net.sf.lorvorio.nmea.sentence.TalkerId;
import net.sf.lorvorio.nmea.util.Position;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * SentenceParser implements common functionality to all NMEA 0183 sentence
 * parsers. It is the base class for all concrete sentence classes.
 * <p>
 * To implement a sentence parser, you should:
 * <ol>
 *  <li>extend SentenceParser in your own sentence class,</li>
 *  <li>call the SentenceParser(String, SentenceId) constructor from your own
 *      constructor, passing the NMEA sentence String and sentence ID through,
 *      </li>
 *  <li>implement the interface of the sentence type you want to support,</li>
 *  <li>and implement the interface's 'getter' methods by using the SentenceParser
 *      data access methods.</li>
 * </ol>
 * For example usage, take a look in the {@link GGAParser} class.
 */
public abstract class SentenceParser {

    /**
     * The data fields of the sentence.
     */
    public final ArrayList<String> fields;

    /**
     * The first character of the sentence.
     */
    public final char a;

    /**
     * The talker ID of the sentence.
     */
    public final TalkerId b;

    /**
     * The sentence ID.
     */
    public final String sentenceId;

    /**
     * Constructor for given NMEA sentence String. The sentence type is parsed
     * out from the string. Valid NMEA sentence is expected.
     * @param nmea the NMEA sentence string
     * @param sentenceId the expected sentence ID
     * @throws IllegalArgumentException if sentence given as parameter does not
     * contain valid NMEA data
     */
    public SentenceParser(String nmea, SentenceId sentenceId) {
        super();

        this.fields = new ArrayList<>();

        String id = sentenceId.toString();

        // Validation runs before any charAt or substring on the string.
        if (!SentenceValidator.isValid(nmea)) {
            throw new IllegalArgumentException(
                StringFormatter.format("Invalid data [", nmea, "]"));
        }

        // parse begin char, talker ID and sentence type Strings
        a = nmea.charAt(0);
        TalkerId defaultTalker = TalkerId.AI;
        if (!SentenceValidator.isSentence(nmea)) {
            throw new IllegalArgumentException(
                "String is not a sentence");
        } else {
            String talker_type;
            // Proprietary sentences map to talker "P"; all others take the two chars after the
            // begin char. Enum.valueOf throws IllegalArgumentException for an unknown talker.
            if (nmea.startsWith("$P")) {
                talker_type = "P"; // proprietary
            } else {
                talker_type = nmea.substring(1, 3);
            }

            b = Enum.valueOf(TalkerId.class, talker_type);
        }
        this.sentenceId = SentenceId.parseStr(nmea);

        int start = nmea.indexOf(',') + 1;
        // Data runs from after the first comma up to '*' when present, else to the end, so the
        // checksum never lands in a field.
        int end = (nmea.indexOf('*') > 0) ? nmea.indexOf('*') : nmea.length();

        // extract and split the data fields
        String data = nmea.substring(start, end);
        // Limit -1 keeps trailing empty fields, so "a,,b," gives "a", "", "b", "" and indices stay
        // fixed. Index 0 is the first field after the sentence id.
        fields.addAll(Arrays.asList(data.split("" + ',', -1)));

        if (id == null || "".equals(id)) {
            throw new IllegalArgumentException(
                "Sentence type must be specified.");
        }

        // The id read from the string must equal the one the subclass expects, or the constructor
        // throws.
        if (!this.sentenceId.equals(id)) {
            throw new IllegalArgumentException(
                StringFormatter.format(
                    "Sentence id mismatch; expected [",
                    id,
                    "], found [",
                    this.sentenceId,
                    "]."
                )
            );
        }
    }

    /**
     * Parse coordinate value (i.e. latitude or longitude) to degrees.
     * @param value value field to parse
     * @return value in degrees
     */
    public static double m(String value) {
        /* coordinate is in 'degree minutes' format, ie. 6036.71853
           is 60 deg 36.71853 min) and it is converted to decimal
           degrees by dividing min with 60 */
        String d, m;
        // "6036.71853" gives d "60" and m "36.71853", so 60 + 36.71853 / 60 = 60.6119755. With the
        // dot at index 2 or less, or no dot, degrees are 0 and the whole string is minutes.
        int dot = value.indexOf(".");

        // check for how many digits belongs to deg
        d = (dot > 2) ? value.substring(0, dot - 2) : "0";

        // the rest is minutes
        m = (dot > 2) ? value.substring(dot - 2) : value;

        int deg = Integer.parseInt(d);
        double min = Double.parseDouble(m);

        return min / 60d + deg;
    }

    /**
     * Equality and hashCode both use toString, so two parsers match exactly when they render the
     * same sentence, checksum included.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;

        if (obj == this) {
            equals = true;
        } else if (obj instanceof SentenceParser) {
            equals = obj.toString().equals(toString());
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    /**
     * Returns a char value from the given index.
     * @param index field index
     * @return char value of the field
     */
    public final char i(int index) {
        String s = k(index);
        // An empty field already throws in k, so charAt(0) below always has a char.
        if (s.length() > 1) {
            throw new a_2(
                StringFormatter.format(
                    "Expected char, found String [", s, "]")
                );
        }
        return s.charAt(0);
    }

    /**
     * Returns a floating point number (type double) from the given index.
     * @param index field index
     * @return double value of the field
     */
    public final double j(int index) {
        try {
            return Double.parseDouble(k(index));
        } catch (NumberFormatException e) {
            throw new a_2(
                "Field does not contain double value", e);
        }
    }

    /**
     * Returns a String value from the given index. The returned value can
     * directly be used by any SentenceParser subclass.
     * @param index field index
     * @return String value from field
     */
    public final String k(int index) {
        // An index past the last field throws IndexOutOfBoundsException from the list; null or
        // empty fields throw NoWhenBranchException.
        String v = fields.get(index);
        if (v == null || "".equals(v)) {
            throw new NoWhenBranchException("Data not available");
        }
        return v;
    }

    /**
     * Returns true if field at given position exists and is not empty.
     * @param index Field index
     * @return true if field contains data
     */
    public final boolean l(int index) {
        boolean result = false;

        ArrayList<String> fields = this.fields;
        // Unlike k, an index past the last field returns false.
        if (fields.size() > index && fields.get(index) != null) {
            result = !"".equals(fields.get(index));
        }

        return result;
    }

    /**
     * Parses a position out from a sentence using the 4 indices
     * specified.
     * @param latIndex Latitude value index
     * @param latHemIndex Latitude hemisphere index (N/S)
     * @param lonIndex Longitude value index
     * @param lonHemIndex Longitude hemisphere index (E/W)
     * @return Parsed {@link Position}
     * @see Position
     */
    public final Position n(
        int latIndex, int latHemIndex, int lonIndex, int lonHemIndex) {
        // pick values based on the given indices
        String slat = k(latIndex);
        char slatHemisphere = i(latHemIndex);
        String slon = k(lonIndex);
        char slonHemisphere = i(lonHemIndex);

        // parse coordinates
        double lat = m(slat);
        double lon = m(slon);

        int hemCode1;
        int[] codes = HemisphereFlags.codes(4);
        int length = codes.length;

        // Takes the first code whose symbol equals the hemisphere char, else falls back to
        // hemisphereCode for that char.
        int i = 0;
        int code;
        boolean b;
        while (true) {
            if (i >= length) {
                hemCode1 = StringFormatter.hemisphereCode(String.valueOf(slatHemisphere));
                break;
            }

            code = codes[i];
            b = StringFormatter.hemisphereSymbol(code) == slatHemisphere;
            if (b) {
                hemCode1 = code;
                break;
            }

            i++;
        }

        // Only codes 1 and 3 are accepted for latitude, and 2 and 4 for longitude; anything else
        // throws a_2.
        if (hemCode1 != 1 && hemCode1 != 3) {
            throw new a_2(
                "Invalid latitude hemisphere '" + slatHemisphere + "'");
        }

        int hemCode2;
        codes = HemisphereFlags.codes(4);
        length = codes.length;

        i = 0;
        while (true) {
            if (i >= length) {
                hemCode2 = StringFormatter.hemisphereCode(String.valueOf(slonHemisphere));
                break;
            }

            code = codes[i];
            b = StringFormatter.hemisphereSymbol(code) == slonHemisphere;
            if (b) {
                hemCode2 = code;
                break;
            }

            i++;
        }

        if (hemCode2 != 2 && hemCode2 != 4) {
            throw new a_2(
                "Invalid longitude hemisphere " + (slonHemisphere) + "'");
        }

        // The sign is applied first, so the range checks test signed degrees.
        if (HemisphereFlags.isSet(hemCode1, 3)) {
            lat = -lat;
        }
        if (HemisphereFlags.isSet(hemCode2, 4)) {
            lon = -lon;
        }

        Position p = new Position();
        p.altitude = (0.0d);

        // Out-of-range values throw IllegalArgumentException, not a_2; "9100.0" gives 91 degrees
        // and fails here.
        if (lat < -90 || lat > 90) {
            throw new IllegalArgumentException(
                "Latitude out of bounds -90..90 degrees");
        }
        p.latitude = lat;

        if (lon < -180 || lon > 180) {
            throw new IllegalArgumentException(
                "Longitude out of bounds -180..180 degrees");
        }
        p.longitude = lon;

        return p;
    }

    @Override
    public final String toString() {
        // 82 is the NMEA 0183 maximum sentence length, so a typical sentence fits without
        // regrowth.
        StringBuilder sb = new StringBuilder(82);

        sb.append(b.toString());
        sb.append(sentenceId);

        for (String f : fields) {
            sb.append(',');
            sb.append((f == null) ? "" : f);
        }

        // The checksum covers talker, id and fields only. The begin char is inserted at the front
        // last, so it stays out of the checksum.
        String checksum = LocationCompatHelper.checksum(sb.toString());
        sb.append('*');
        sb.append(checksum);
        sb.insert(0, a);

        return sb.toString();
    }
}
