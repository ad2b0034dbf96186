// Stand-in for the Google Maps SDK's OnMapReadyCallback (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
