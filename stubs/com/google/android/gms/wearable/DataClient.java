// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: no data items ever arrive, listeners are accepted and never called.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class DataClient {
    DataClient(Context context) {
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        return Tasks.forResult(null);
    }

    /** Completes with false: the stand-in never held the listener as a registration. */
    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Tasks.forResult(Boolean.FALSE);
    }

    /** Completes with an empty buffer. */
    public Task<DataItemBuffer> getDataItems() {
        return Tasks.forResult(new DataItemBuffer(Collections.<DataItem>emptyList()));
    }

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }
}
