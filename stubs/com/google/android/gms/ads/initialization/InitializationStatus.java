// Stand-in for the Google Mobile Ads SDK's InitializationStatus (the SDK needs Play services, which this build lacks).
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
    /** The stand-in has no mediation adapters. */
    default Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
