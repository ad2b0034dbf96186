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

    /** The date a date text stands for; null for the open-ended label or any other text. */
    public static LocalDate parseDate(String text) {
        try {
            return LocalDate.Companion.parse(text, LocalDate.Formats.INSTANCE.getISO());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
