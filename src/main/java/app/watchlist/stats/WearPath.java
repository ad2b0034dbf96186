package app.watchlist.stats;

import android.os.Bundle;

/**
 * A data item that changed on the watch side: its path without the "/wear" prefix and its
 * values.
 */
public final class WearPath {
    public final String path;
    public final Bundle data;

    public WearPath(String path, Bundle data) {
        this.path = path;
        this.data = data;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "WearPath(path=" + path + ", data=" + data + ")";
    }
}
