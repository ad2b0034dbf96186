package binder;

import android.os.IBinder;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable) carrying a
 * callback binder (ParcelableCreator kind 20). No watch is connected here, so none is received.
 */
public final class LinkSession {
    /**
     * Both values are only held; nothing here reads them.
     */
    public final boolean flag;
    public final IBinder binder;

    public LinkSession(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
