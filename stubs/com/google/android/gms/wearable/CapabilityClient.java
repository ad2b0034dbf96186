// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: no node offers any capability.
package com.google.android.gms.wearable;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;

public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient(Context context) {
    }

    /** Completes with the capability and no nodes. */
    public Task<CapabilityInfo> getCapability(final String capability, int nodeFilter) {
        return Tasks.forResult((CapabilityInfo) new CapabilityInfo() {
            @Override
            public String getName() {
                return capability;
            }

            @Override
            public Set<Node> getNodes() {
                return Collections.emptySet();
            }
        });
    }
}
