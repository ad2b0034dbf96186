package wearable;

import app.watchlist.stats.WearMessageInfo;
import app.watchlist.stats.WearPath;

/** Receives what the watch sends: messages and changed data items. Calls arrive on the main executor. */
public interface WearableListener {
    /**
     * Work done here holds the main thread until it returns.
     */
    void onMessageReceived(WearMessageInfo message);

    void onDataChanged(WearPath data);
}
