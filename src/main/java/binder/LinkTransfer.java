package binder;

import android.os.IBinder;

/**
 * Stand-in for a Wearable Data Layer internal parcelable (play-services-wearable) carrying two
 * binders (ParcelableCreator kind 21). No watch is connected here, so none is received.
 */
public final class LinkTransfer {
    public final boolean flag;
    public final IBinder binder;
    public final IBinder secondBinder;

    /**
     * Held as given; the constructor checks neither binder, so either may be null.
     */
    public LinkTransfer(boolean flag, IBinder binder, IBinder secondBinder) {
        this.flag = flag;
        this.binder = binder;
        this.secondBinder = secondBinder;
    }
}
