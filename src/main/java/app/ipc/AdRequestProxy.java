package app.ipc;

import android.os.IBinder;

import ads.binder.BinderProxy;

/**
 * Binder proxy for ad requests, with all logic in BinderProxy.
 */
public final class AdRequestProxy extends BinderProxy {
    public AdRequestProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
