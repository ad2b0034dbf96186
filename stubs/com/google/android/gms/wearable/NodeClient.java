// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: no node is connected.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class NodeClient {
    NodeClient(Context context) {
    }

    /** Completes with an empty list. */
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(Collections.<Node>emptyList());
    }
}
