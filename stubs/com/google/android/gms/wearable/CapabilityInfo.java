// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: a capability and the nodes that offer it.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
