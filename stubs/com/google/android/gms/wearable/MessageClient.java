// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: every send fails plainly, since no node is connected.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessageClient {
    /** WearableStatusCodes.TARGET_NODE_NOT_CONNECTED. */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    MessageClient(Context context) {
    }

    /** Fails with TARGET_NODE_NOT_CONNECTED. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED, "No watch is connected (node " + nodeId + ")")));
    }
}
