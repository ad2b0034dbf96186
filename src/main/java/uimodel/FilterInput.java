package uimodel;

import java.util.Set;

import kotlinx.datetime.LocalDate;

/**
 * What the filters form holds: the from and to date texts (an ISO date such as 2024-05-31, or the
 * open-ended label), the name phrase, and the other filters to keep.
 */
public final class FilterInput {
    public final String fromDate;
    public final String toDate;
    public final String phrase;
    public final Set otherFilters;

    public FilterInput(String fromDate, String toDate, String phrase, Set otherFilters) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.phrase = phrase;
        this.otherFilters = otherFilters;
    }

    /** A copy with the given fields; a set bit keeps the old value: 1 from, 2 to, 4 phrase, 8 filters. */
    public static FilterInput copy$default(FilterInput input, String fromDate, String toDate, String phrase, int mask) {
        // otherFilters always comes from input, whatever the mask. For example, mask 3 keeps both
        // dates and takes the new phrase.
        return new FilterInput((mask & 1) != 0 ? input.fromDate : fromDate, (mask & 2) != 0 ? input.toDate : toDate,
                (mask & 4) != 0 ? input.phrase : phrase, input.otherFilters);
    }

    /** The date a date text stands for; null for the open-ended label or any other text. */

    public static LocalDate parseDate(String text) {
        try {
            // Only an IllegalArgumentException becomes null. Any other exception from parse still
            // reaches the caller.
            return LocalDate.Companion.parse(text, LocalDate.Formats.INSTANCE.getISO());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
