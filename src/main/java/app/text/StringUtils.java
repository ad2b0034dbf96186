/*
 * Static forwarders to kotlin.text. One splits by any of the given delimiters, case-sensitive and
 * with no limit on the number of parts; the other checks for blank text.
 */
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text's CharSequence.split(vararg delimiters) with the defaults: handed on. */
public final class StringUtils {
    private StringUtils() {}

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
