// Stand-in for the Wearable Data Layer API (play-services-wearable) with no watch connected: one data item.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    byte[] getData();
}
