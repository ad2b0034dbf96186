// Stand-in for Play services fused location (com.google.android.gms.location.LocationCallback): receives the fixes and availability changes the stand-in client forwards from the platform LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
