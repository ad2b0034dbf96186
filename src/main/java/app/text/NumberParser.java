package app.text;

import kotlin.text.StringsKt;

/** R8 name of kotlin.text number parsing: called members, handed on. */
public final class NumberParser {
    private NumberParser() {}

    /**
     * Null for blank text, non-digits, or values outside the int range.
     */
    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
