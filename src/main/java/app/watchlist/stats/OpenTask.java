/*
 * Binds a listener to one changed watch data item, so the delivery can run later as a Runnable.
 */
package app.watchlist.stats;

import wearable.WearableListener;

/** Hands one changed data item to the listener. */
public final class OpenTask implements Runnable {
    public final WearableListener listener;
    public final WearPath data;

    public OpenTask(WearableListener listener, WearPath data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        // Passes the stored item through unchanged.
        listener.onDataChanged(data);
    }
}
