package app.watchlist.stats;

import wearable.WearableListener;

/**
 * R8-merged Runnable; kind 0 hands a watch message to the listener. (Kind 15 belongs to the
 * Crashlytics report queue in app/report/transport, which stays out of the build.)
 */
public final class WearDispatchTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    public WearDispatchTask(Object payload, int kind, Object target) {
        this.payload = payload;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds other than 0 throw when run, not when built. For kind 0, payload must be a
        // WearMessageInfo and target a WearableListener.
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        ((WearableListener) target).onMessageReceived((WearMessageInfo) payload);
    }
}
