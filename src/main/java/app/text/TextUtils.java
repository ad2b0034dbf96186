package app.text;

import java.util.List;
import kotlin.text.StringsKt;

/** R8 name of kotlin.text.StringsKt: called members, handed on. */
public final class TextUtils {
    private TextUtils() {}

    /**
     * The same call as StringUtils.split: case-sensitive, no limit on parts.
     */
    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
