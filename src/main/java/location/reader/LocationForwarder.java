/*
 * Location listener with two modes chosen by constructor. Mode 0 throttles fixes into a coroutine
 * ProducerScope and remembers the last forwarded fix in an ObjectRef shared with its creator. Mode
 * 1 hands each fix's legacyLocation to a Function1 held in target. That constructor leaves target
 * null, so something must assign the function later. State changes are only null-checked in both
 * modes.
 */
package location.reader;

import app.location.model.LocationResult;

public final class LocationForwarder implements LocationUpdateListener {
    /**
     * 0 selects channel throttling; 1 and any other value take the callback path in both switch
     * statements.
     */
    public final int kind;
    public final Object holder;
    /**
     * In mode 0 target holds a ProducerScope and in mode 1 a Function1. It is not final because
     * mode 1 starts without a callback.
     */
    public Object target;

    public LocationForwarder(LocationReaderManager locationReaderManager) {
        this.kind = 1;
        this.holder = locationReaderManager;
    }

    public LocationForwarder(kotlin.jvm.internal.Ref.ObjectRef locationHolder, kotlinx.coroutines.channels.ProducerScope changeSource) {
        this.kind = 0;
        this.holder = locationHolder;
        this.target = changeSource;
    }

    @Override
    public final void onLocationChanged(LocationResult locationResult) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationResult, "location");
                kotlin.jvm.internal.Ref.ObjectRef locationHolder = (kotlin.jvm.internal.Ref.ObjectRef) this.holder;
                LocationResult lastLocation = (LocationResult) locationHolder.element;
                // forward only the first location and moves of at least 50 units
                if (lastLocation == null || lastLocation.coordinate.latLng.distanceTo(locationResult.coordinate.latLng) >= 50.0d) {
                    // The reference point moves only when a fix is forwarded. Example: fixes 30
                    // and then 30 units further on stay within 50 of the first fix, so the second
                    // is dropped and the reference is unchanged.
                    locationHolder.element = locationResult;
                    ((kotlinx.coroutines.channels.ProducerScope) this.target).offer(locationResult);
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationResult, "location");
                kotlin.jvm.functions.Function1 measurementHolder = (kotlin.jvm.functions.Function1) this.target;
                // Until a callback is assigned, mode 1 drops every fix without error.
                if (measurementHolder == null) {
                    return;
                }
                measurementHolder.invoke(locationResult.legacyLocation);
                return;
        }
    }

    /**
     * Neither mode forwards state changes; both only reject a null state.
     */
    @Override
    public final void onStateChanged(ReaderState readerState) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerState, "state");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readerState, "state");
                return;
        }
    }
}
