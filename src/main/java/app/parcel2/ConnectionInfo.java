package app.parcel2;

import android.content.Intent;

/** Play services connection result as IdParcelCreator kind 0 reads it: two codes and the resolution intent. */
public final class ConnectionInfo {
    public final int first;
    public final int second;
    public final Intent intent;

    public ConnectionInfo(int first, int second, Intent intent) {
        this.first = first;
        this.second = second;
        this.intent = intent;
    }
}
