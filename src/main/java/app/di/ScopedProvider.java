/*
 * Wraps a ScopedFactory so that its get runs once and every later call returns the cached result,
 * using double-checked locking on the volatile instance field.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel for "not built yet", which lets a factory that returns null still be cached as a
     * real result.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedFactory factory;

    public static Provider of(ScopedFactory scopedFactory) {
        // A factory that is already a ScopedProvider is returned as is, so it is never wrapped
        // twice.
        if ((Object) scopedFactory instanceof ScopedProvider) {
            return scopedFactory;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.factory = scopedFactory;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        // This first read happens without the lock; only a miss takes the lock and checks again,
        // so two threads never both run the factory.
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.factory.get();
                    // The factory can call back into get on the same thread, since synchronized is
                    // reentrant; if that nested call stored a different object, the two results
                    // clash and an exception is thrown.
                    Object obj2 = this.instance;
                    if (obj2 != UNINITIALIZED && obj2 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Dropping the factory after the first build lets it and whatever it
                    // references be collected.
                    this.factory = null;
                }
            }
        }
        return obj;
    }
}
