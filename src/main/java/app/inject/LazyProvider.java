package app.inject;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** dagger.internal.DoubleCheck under the name the component classes use: its called member, handed on to the real class. */
public final class LazyProvider {
    private LazyProvider() {}

    /**
     * DoubleCheck calls delegate at most once and caches its result for all threads.
     */
    public static Provider provider(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
