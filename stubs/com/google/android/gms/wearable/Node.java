// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: a connected device.
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
