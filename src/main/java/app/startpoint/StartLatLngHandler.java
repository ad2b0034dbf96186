package app.startpoint;

import com.google.android.gms.maps.model.LatLng;

/** Receives the start point picked in the lat/lng dialog (DownloadListener kind 0, neutral action). */
public interface StartLatLngHandler {
    /**
     * Gets the start point only. The edited point goes to DroppingOnOverflowStrategy.handleLatLng
     * instead.
     */
    void handleStartLatLng(LatLng startLatLng);
}
