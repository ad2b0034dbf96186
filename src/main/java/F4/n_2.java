package F4;

import com.google.android.gms.common.internal.Preconditions;

/** R8 name of Play services' Preconditions: called members, handed on. */
public final class n_2 {
    private n_2() {}

    public static <T> T j(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static String g(String string, Object errorMessage) {
        return Preconditions.checkNotEmpty(string, errorMessage);
    }
}
