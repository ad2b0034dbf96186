package app.ipc;

import android.os.IBinder;

import ads.binder.BinderProxy;

/**
 * Binder proxy for rewarded ads, which only forwards to BinderProxy.
 */
public final class RewardedProxy extends BinderProxy {
    public RewardedProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
