package app.ipc;

import android.os.IBinder;

import O4.a_2;

/**
 * Binder proxy for ad loading; all behaviour comes from a_2.
 */
public final class AdLoaderProxy extends a_2 {
    public AdLoaderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
