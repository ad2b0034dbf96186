// Stand-in for Play services location (com.google.android.gms.location.LocationServices): hands out the stand-in clients, which work on the platform LocationManager and SensorManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    public static FusedOrientationProviderClient getFusedOrientationProviderClient(Context context) {
        return new FusedOrientationProviderClient(context);
    }
}
