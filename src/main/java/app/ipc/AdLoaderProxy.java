package app.ipc;

import android.os.IBinder;

import ads.binder.BinderProxy;

/**
 * Binder proxy for ad loading; all behaviour comes from BinderProxy.
 */
public final class AdLoaderProxy extends BinderProxy {
    public AdLoaderProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
