package location.reader;

import app.location.model.LocationResult;

public final class LocationForwarder implements LocationUpdateListener {
    public final int kind;
    public final Object holder;
    public Object target;

    /**
     * Kind 1 starts with a null target, so location updates are dropped until target is assigned.
     */
    public LocationForwarder(LocationReaderManager locationReaderManager) {
        this.kind = 1;
        this.holder = locationReaderManager;
    }

    /**
     * Kind 0 keeps the last forwarded location in the holder's field a.
     */
    public LocationForwarder(n8.q_2 locationHolder, z8.r_2 changeSource) {
        this.kind = 0;
        this.holder = locationHolder;
        this.target = changeSource;
    }

    @Override
    public final void onLocationChanged(LocationResult locationResult) {
        switch (this.kind) {
            case 0:
                n8.g_2.f(locationResult, "location");
                n8.q_2 locationHolder = (n8.q_2) this.holder;
                LocationResult lastLocation = (LocationResult) locationHolder.a;
                // forward only the first location and moves of at least 50 units
                if (lastLocation == null || lastLocation.coordinate.point.distanceTo(locationResult.coordinate.point) >= 50.0d) {
                    // Storing before emitting means later distances are measured from the last
                    // forwarded fix, not the last received one.
                    locationHolder.a = locationResult;
                    ((z8.q_2) ((z8.r_2) this.target)).m(locationResult);
                    return;
                }
                return;
            default:
                n8.g_2.f(locationResult, "location");
                W5.j_2 measurementHolder = (W5.j_2) this.target;
                if (measurementHolder == null) {
                    return;
                }
                measurementHolder.m(locationResult.legacyLocation);
                return;
        }
    }

    @Override
    public final void onStateChanged(ReaderState readerState) {
        switch (this.kind) {
            case 0:
                n8.g_2.f(readerState, "state");
                return;
            default:
                n8.g_2.f(readerState, "state");
                return;
        }
    }
}
