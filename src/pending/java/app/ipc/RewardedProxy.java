package app.ipc;

import android.os.IBinder;

import O4.a_2;

/**
 * Binder proxy for rewarded ads, which only forwards to a_2.
 */
public final class RewardedProxy extends a_2 {
    public RewardedProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
