package app.ipc;

import android.os.IBinder;

import ads.binder.BinderProxy;

/**
 * Binder proxy for interstitials, which only forwards to BinderProxy.
 */
public final class InterstitialProxy extends BinderProxy {
    public InterstitialProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
