package app.time;

import kotlinx.datetime.Instant;
import kotlinx.datetime.format.DateTimeComponents;

/** An ISO-8601 instant read from a file, or null when the text is no such instant (kotlinx Instant.parse without the throw). */
public final class TimestampParsing {
    private TimestampParsing() {}

    public static Instant parseOrNull(Instant.Companion companion, String text) {
        // Only IllegalArgumentException becomes null. Other exceptions still propagate.
        try {
            // The text must carry an offset, such as Z or +02:00.
            return companion.parse(text, DateTimeComponents.Formats.INSTANCE.getISO_DATE_TIME_OFFSET());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
