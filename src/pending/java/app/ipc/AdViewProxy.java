package app.ipc;

import android.os.IBinder;

import O4.a_2;

/**
 * Binder proxy for ad views, which only forwards to a_2.
 */
public final class AdViewProxy extends a_2 {
    public AdViewProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
