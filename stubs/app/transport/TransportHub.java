// Stand-in for Firebase datatransport's TransportRuntime and TransportFactory, under the name app.support.DataHolder2 uses.
package app.transport;

import android.content.Context;

import app.destinations.TransportTarget;

/** Hands out transports; this build sends nothing, so a transport is a plain named object. */
public final class TransportHub {
    private static TransportHub instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TransportHub();
        }
    }

    public static synchronized TransportHub getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportHub newFactory(TransportTarget target) {
        return this;
    }

    /**
     * Returns the name itself, unlike the real factory's Transport.
     */
    public Object getTransport(String name, PayloadEncoding encoding, Object transformer) {
        return name;
    }
}
