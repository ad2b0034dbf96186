// Stand-in for Play services location settings (com.google.android.gms.location.LocationSettingsResponse): the answer when location is switched on.
package com.google.android.gms.location;

/**
 * Has no getLocationSettingsStates, unlike the real response.
 */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
