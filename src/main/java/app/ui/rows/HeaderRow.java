/*
 * A row value with a title and a subtitle. It equals another HeaderRow when both strings match,
 * with null counting as a match for null.
 */
package app.ui.rows;

import java.util.Objects;

/** The feature list's heading: the app name with "+" and a subtitle (billing_feature_header_item). */
public final class HeaderRow implements Row {
    public final String title;
    public final String subtitle;

    public HeaderRow(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HeaderRow && Objects.equals(title, ((HeaderRow) other).title)
                && Objects.equals(subtitle, ((HeaderRow) other).subtitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows get equal hashes.
        return Objects.hash(title, subtitle);
    }
}
