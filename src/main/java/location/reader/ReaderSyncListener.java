/*
 * Listener that forwards one kind of reader event into a coroutine ProducerScope. Kind 0 offers
 * each location result, and any other kind offers each state change. The other event type is only
 * null-checked.
 */
package location.reader;

import app.location.model.LocationResult;

public final class ReaderSyncListener implements LocationUpdateListener {
    public final int kind;
    public final kotlinx.coroutines.channels.ProducerScope target;

    /**
     * Any value other than 0, not just 1, selects state forwarding.
     */
    public ReaderSyncListener(kotlinx.coroutines.channels.ProducerScope changeSource, int i) {
        this.kind = i;
        this.target = changeSource;
    }

    @Override
    public final void onLocationChanged(LocationResult locationResult) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationResult, "location");
                // offer's boolean result is ignored, so a result the channel refuses is not
                // retried.
                this.target.offer(locationResult);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationResult, "location");
                return;
        }
    }

    @Override
    public final void onStateChanged(ReaderState readerState) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerState, "state");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerState, "state");
                // The ReaderState itself is offered, so a collector of this scope receives states
                // rather than locations.
                this.target.offer(readerState);
                return;
        }
    }
}
