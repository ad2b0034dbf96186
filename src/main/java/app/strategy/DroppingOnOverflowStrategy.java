package app.strategy;

import app.location.model.LatLng3;

import com.google.android.gms.maps.model.LatLng;

/** Receives the edited point of the lat/lng dialog with its start point (DownloadListener kind 0, positive action). */
public interface DroppingOnOverflowStrategy {
    /**
     * The start point is a plain LatLng, and the edited point is a LatLng3.
     */
    void handleLatLng(LatLng startLatLng, LatLng3 latLng);
}
