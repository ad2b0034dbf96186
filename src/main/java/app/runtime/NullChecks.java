/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics, with pairs of names reaching the same
 * check. Each method behaves exactly as the Intrinsics member it calls, such as throwing when the
 * value is null.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/** Another name of kotlin.jvm.internal.Intrinsics: its called members, handed on to the real class. */
public final class NullChecks {
    private NullChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Same check as checkExpression under a second name.
     */
    public static void requireResult(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Same check as checkParameter under a second name.
     */
    public static void requireParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
