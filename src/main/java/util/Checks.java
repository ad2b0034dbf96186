package util;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

/** Play services' Preconditions and Objects under an R8 name: the called members, handed on to the real classes. */
public final class Checks {
    private Checks() {}

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static Object checkNotNull(Object value) {
        // Returns its argument, so a check can sit inline in an assignment or a call.
        return Preconditions.checkNotNull(value);
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls count as equal here.
        return Objects.equal(first, second);
    }
}
