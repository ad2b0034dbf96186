// Stand-in for the Google Maps SDK's CameraUpdate (the SDK needs Play services, which this build lacks).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera move, applied by the stand-in map to its current camera and view size. */
public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
