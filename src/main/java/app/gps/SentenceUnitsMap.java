/*
 * Builds lookup arrays indexed by enum ordinal for switches over SentenceId and Units. Each slot
 * holds a case number starting at 1, and slots left at 0 fall to a switch's default branch.
 */
package app.gps;

import net.sf.marineapi.nmea.sentence.SentenceId;

import net.sf.marineapi.nmea.util.Units;

// Switch tables that map enum ordinals to case numbers.
public abstract class SentenceUnitsMap {

    public static final int[] SENTENCE_ID_CASES;

    static {
        // Sized from the enum so every unmapped ordinal stays 0. Each store has its own try that
        // swallows NoSuchFieldError, so one failing store leaves the others in place.
        int[] sentenceCases = new int[SentenceId.values().length];
        try {
            sentenceCases[10] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sentenceCases[28] = 2;
        } catch (NoSuchFieldError e) {
        }
        SENTENCE_ID_CASES = sentenceCases;
        // The same pattern for Units, with five ordinals mapped to cases 1 through 5.
        int[] unitCases = new int[Units.values().length];
        try {
            unitCases[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitCases[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitCases[7] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitCases[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            unitCases[8] = 5;
        } catch (NoSuchFieldError e) {
        }
    }

}
