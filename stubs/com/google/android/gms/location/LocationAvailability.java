// Stand-in for Play services fused location (com.google.android.gms.location.LocationAvailability): whether the platform provider behind a request is enabled.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
