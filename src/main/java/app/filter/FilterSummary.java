package app.filter;

import java.util.Set;

/** The filters as the form shows them: from and to date texts, the name phrase, and the filters themselves. */
public final class FilterSummary {
    public final String from;
    public final String to;
    public final String phrase;
    public final Set filters;

    public FilterSummary(String from, String to, String phrase, Set filters) {
        this.from = from;
        this.to = to;
        this.phrase = phrase;
        this.filters = filters;
    }

    /** A copy with the given fields; a set bit keeps the old value: 1 from, 2 to, 4 phrase, 8 filters. */
    public static FilterSummary copy$default(FilterSummary summary, String from, String to, String phrase, int mask) {
        return new FilterSummary((mask & 1) != 0 ? summary.from : from, (mask & 2) != 0 ? summary.to : to,
                (mask & 4) != 0 ? summary.phrase : phrase, summary.filters);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FilterSummary)) {
            return false;
        }
        FilterSummary o = (FilterSummary) other;
        return java.util.Objects.equals(from, o.from) && java.util.Objects.equals(to, o.to)
                && java.util.Objects.equals(phrase, o.phrase) && java.util.Objects.equals(filters, o.filters);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(from, to, phrase, filters);
    }

    @Override
    public String toString() {
        return "FilterSummary(from=" + from + ", to=" + to + ", phrase=" + phrase + ", filters=" + filters + ")";
    }
}
