package X7;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** The R8 name of dagger.internal.DoubleCheck: its called member, handed on to the real class. */
public final class a_2 {
    private a_2() {}

    public static Provider b(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
