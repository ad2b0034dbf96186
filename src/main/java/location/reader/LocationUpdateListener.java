/*
 * Callback pair that a location reader invokes with each new location result and each reader state
 * change.
 */
package location.reader;

import app.location.model.LocationResult;

public interface LocationUpdateListener {
    void onLocationChanged(LocationResult locationResult);

    void onStateChanged(ReaderState readerState);
}
