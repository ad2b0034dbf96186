package providers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** A provider read once and then cached: dagger's DoubleCheck.lazy under the name App uses. */
public final class CachedProvider implements Lazy {
    private final Lazy lazy;

    private CachedProvider(Lazy lazy) {
        this.lazy = lazy;
    }

    public static CachedProvider of(Provider provider) {
        // DoubleCheck calls the provider at most once, even across threads, and returns that same
        // object afterwards.
        return new CachedProvider(DoubleCheck.lazy(provider));
    }

    @Override
    public Object get() {
        return this.lazy.get();
    }
}
