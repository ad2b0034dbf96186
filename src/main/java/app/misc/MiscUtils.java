package app.misc;

import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlinx.datetime.LocalDate;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** R8-merged helpers: called members, handed on to the Kotlin libraries. */
public final class MiscUtils {
    private MiscUtils() {}

    public static Set toUnmodifiableSet(Set set) {
        // Kotlin's toSet copies into an insertion-ordered set, so later changes to set do not show
        // in the result.
        return CollectionsKt.toSet(set);
    }

    /** ISO date text such as 2024-05-31; the text null, written for an open bound, is no date: null. */
    public static LocalDate parseLocalDate(String text) {
        // Only the four-letter text null means no date. Any other text that is not an ISO date
        // makes parse throw.
        if ("null".equals(text)) {
            return null;
        }
        return LocalDate.Companion.parse(text, LocalDate.Formats.INSTANCE.getISO());
    }

    /** The name the content provider gives the document (OpenableColumns.DISPLAY_NAME); null when it gives none. */
    public static String displayName(Context context, Uri uri) {
        // query may return null. try-with-resources skips close for a null resource, and the null
        // check below handles it.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A provider can return a row whose name is NULL; that counts as no name.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
