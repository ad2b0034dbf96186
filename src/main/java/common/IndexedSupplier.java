package common;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier chosen by kind (an R8 lambda group): kind 11 gives the map's default marker icon.
 */
public final class IndexedSupplier implements Function0 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                // Built on invoke, not before, since the Maps SDK must be initialized first.
                return BitmapDescriptorFactory.defaultMarker();
            default:
                // Every other kind is a caller error.
                throw new IllegalArgumentException("No supplier of kind " + kind);
        }
    }
}
