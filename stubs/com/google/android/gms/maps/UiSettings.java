// Stand-in for the Google Maps SDK's UiSettings (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps;

/** Keeps the switches; the stand-in map draws no controls of its own. */
public final class UiSettings {
    boolean zoomControlsEnabled, compassEnabled = true, myLocationButtonEnabled = true, mapToolbarEnabled = true;
    boolean rotateGesturesEnabled = true, tiltGesturesEnabled = true, zoomGesturesEnabled = true, scrollGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public boolean isCompassEnabled() { return compassEnabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    /**
     * There are no getters for the toolbar or the rotate, tilt or zoom gestures here, unlike the
     * SDK.
     */
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
}
