package v8;

import kotlin.text.StringsKt;

/** R8-merged kotlin.text.StringsKt helpers: the called members, handed on to the real class. */
public final class e_2 {
    private e_2() {}

    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
