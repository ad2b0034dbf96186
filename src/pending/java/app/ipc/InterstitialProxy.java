package app.ipc;

import android.os.IBinder;

import O4.a_2;

/**
 * Binder proxy for interstitials, which only forwards to a_2.
 */
public final class InterstitialProxy extends a_2 {
    public InterstitialProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
