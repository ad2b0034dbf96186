/*
 * Forwards fused location results to a FusedLocationTracker, one fix per delivered batch.
 */
package app.connectivity;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import location.reader.ReaderState;

/**
 * The fused location callback of a FusedLocationTracker: each delivered fix is posted to it.
 */
public final class SourceHolder extends LocationCallback {
    public final FusedLocationTracker fetcher;

    public SourceHolder(FusedLocationTracker fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Batches that arrive after the tracker is Stopped are ignored.
        if (this.fetcher.getState() != ReaderState.Stopped) {
            List<Location> locations = result.getLocations();
            // Only the last location in the batch is posted, and an empty batch posts null.
            this.fetcher.postLocation(locations.isEmpty() ? null : locations.get(locations.size() - 1));
        }
    }
}
