package app.ipc;

import android.os.IBinder;

import ads.binder.BinderProxy;

/**
 * Binder proxy for ad views, which only forwards to BinderProxy.
 */
public final class AdViewProxy extends BinderProxy {
    public AdViewProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
