package app.inject;

import javax.inject.Provider;

/**
 * Single-check provider: asks delegate once, keeps the result in instance and hands it out after
 * that. ActivityComponent fills both fields itself, starting instance at UNINITIALIZED.
 */
public final class DelegatingProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider delegate;

    @Override
    public final Object get() {
        Object result = instance;
        // Fields are read into locals because other threads may change them. A null delegate means
        // the result was already stored, so instance is read again.
        if (result == UNINITIALIZED) {
            Provider localDelegate = delegate;
            if (localDelegate == null) {
                result = instance;
            } else {
                result = localDelegate.get();
                instance = result;
                // Dropping delegate after its single call releases it.
                delegate = null;
            }
        }
        return result;
    }
}
