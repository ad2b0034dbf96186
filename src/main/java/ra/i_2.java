package ra;

import kotlin.jvm.internal.Intrinsics;

/** The R8 name of kotlin.jvm.internal.Intrinsics: its called members, handed on to the real class. */
public final class i_2 {
    private i_2() {}

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
