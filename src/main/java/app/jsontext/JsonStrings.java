package app.jsontext;

import kotlinx.serialization.json.JsonElementKt;

/** R8 name of kotlinx.serialization's JSON string quoting: called members, handed on. */
public final class JsonStrings {
    private JsonStrings() {}

    /** Appends the text as a quoted, escaped JSON string. */
    public static void appendEscaped(String text, StringBuilder out) {
        // Appends the quotes as well, so a"b becomes "a\"b".
        out.append(JsonElementKt.JsonPrimitive(text).toString());
    }
}
