package app.ipc;

import android.os.IBinder;

import O4.a_2;

/**
 * Binder proxy for ad requests, with all logic in a_2.
 */
public final class AdRequestProxy extends a_2 {
    public AdRequestProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
