// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): this machine has no Google
// Play services host, so the check answers SERVICE_MISSING and shows no dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always SERVICE_MISSING here, where the real check reports the device's Play services state.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    /** Fails with SERVICE_MISSING at once; no resolution dialog is shown. */
    public Task<Void> makeGooglePlayServicesAvailable(Activity activity) {
        return Tasks.forException(new ApiException(new Status(ConnectionResult.SERVICE_MISSING, "Google Play services are not installed")));
    }
}
