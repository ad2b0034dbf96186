package net.sf.lorvorio.nmea.parser;

import net.sf.lorvorio.nmea.sentence.RMCSentence;
import net.sf.lorvorio.nmea.sentence.SentenceId;
import net.sf.lorvorio.nmea.util.Position;

/**
 * RMC sentence parser is used to parse coordinates, speed and course out from
 * the sentence string.
 */
class RMCParser extends SentenceParser implements RMCSentence {

    /**
     * Parser constructor that takes the NMEA sentence string to parse.
     * @param nmea RMC NMEA sentence string
     */
    public RMCParser(String nmea) {
        super(nmea, SentenceId.RMC);
    }

    @Override
    public final double getCourse() {
        return j(7);
    }

    @Override
    public final double getSpeed() {
        return j(6);
    }

    /**
     * Position comes from fields 2 to 5: latitude, its hemisphere, longitude and its hemisphere.
     * Speed and course are fields 6 and 7.
     */
    @Override
    public final Position getPosition() {
        return n(2, 3, 4, 5);
    }
}
