package app.measurement.model;

import S8.S_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for GeoPoint with two elements: latitude at index 0 and longitude at index 1.
 */
public final class CLatLngSerializer implements S8.z_2 {
    public static final CLatLngSerializer INSTANCE;
    public static final S_2 descriptor;

    static {
        CLatLngSerializer cLatLngSerializer = new CLatLngSerializer();
        INSTANCE = cLatLngSerializer;
        // The order of the l calls sets the element indexes that decode and encode rely on.
        S_2 serialDescriptor = new S_2("com.melralor.gps.area.calculator.model.data.CLatLng", cLatLngSerializer, 2);
        serialDescriptor.l("latitude");
        serialDescriptor.l("longitude");
        descriptor = serialDescriptor;
    }

    /**
     * Returns one element serializer per descriptor element, in the same index order.
     */
    @Override
    public final O8.a_2[] c() {
        O8.a_2 doubleSerializer = S8.q_2.a;
        return new O8.a_2[]{doubleSerializer, doubleSerializer};
    }

    /**
     * Fields may arrive in any order. A missing field leaves its bit clear in seen, and GeoPoint's
     * constructor then rejects it. Any index other than -1, 0 or 1 throws.
     */
    @Override
    public final Object a(R8.b_2 decoder) {
        S_2 serialDescriptor = descriptor;
        R8.a_2 composite = decoder.i(serialDescriptor);
        int seen = 0;
        double latitude = 0.0d;
        double longitude = 0.0d;
        boolean decoding = true;
        // Reads elements until the end marker (-1); each bit in seen marks a decoded field.
        while (decoding) {
            int index = composite.o(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                latitude = composite.x(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                longitude = composite.x(serialDescriptor, 1);
                seen |= 2;
            } else {
                throw new O8.e_2(index);
            }
        }
        composite.f(serialDescriptor);
        return new GeoPoint(seen, latitude, longitude);
    }

    @Override
    public final Q8.f_2 d() {
        return descriptor;
    }

    /**
     * Always writes both elements, index 0 and then index 1.
     */
    @Override
    public final void b(U8.o_2 encoder, Object obj) {
        GeoPoint geoPoint = (GeoPoint) obj;
        Intrinsics.checkNotNullParameter(geoPoint, "value");
        S_2 serialDescriptor = descriptor;
        U8.o_2 composite = encoder.a(serialDescriptor);
        composite.f(serialDescriptor, 0, geoPoint.latitude);
        composite.f(serialDescriptor, 1, geoPoint.longitude);
        composite.s(serialDescriptor);
    }
}
