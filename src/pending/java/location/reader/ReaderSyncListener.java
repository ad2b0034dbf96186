package location.reader;

import app.location.model.LocationResult;

/**
 * Kind 0 forwards only locations. Every other kind forwards only state changes and ignores
 * locations.
 */
public final class ReaderSyncListener implements LocationUpdateListener {
    public final int kind;
    public final z8.r_2 target;

    public ReaderSyncListener(z8.r_2 changeSource, int i) {
        this.kind = i;
        this.target = changeSource;
    }

    @Override
    public final void onLocationChanged(LocationResult locationResult) {
        switch (this.kind) {
            case 0:
                n8.g_2.f(locationResult, "location");
                ((z8.q_2) this.target).m(locationResult);
                return;
            default:
                n8.g_2.f(locationResult, "location");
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
                ((z8.q_2) this.target).m(readerState);
                return;
        }
    }
}
