/*
 * Turns GeoPoint values into a kotlinx.serialization structure of two double elements and back,
 * with latitude at index 0 and longitude at index 1. The static block creates the single INSTANCE
 * and the descriptor that deserialize, serialize and getDescriptor all read. Decoding accepts the
 * fields in any order and passes a bit mask of what arrived to the GeoPoint constructor, which
 * does the completeness check.
 */
package app.measurement.model;

import S8.S_2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;

public final class CLatLngSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final CLatLngSerializer INSTANCE;
    public static final S_2 descriptor;

    static {
        CLatLngSerializer cLatLngSerializer = new CLatLngSerializer();
        INSTANCE = cLatLngSerializer;
        // The element names are added in index order, and serialize and deserialize use fixed
        // indices 0 and 1, so reordering the names would swap the two fields.
        S_2 serialDescriptor = new S_2("com.melralor.gps.area.calculator.model.data.CLatLng", cLatLngSerializer, 2);
        serialDescriptor.l("latitude");
        serialDescriptor.l("longitude");
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        S_2 serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        int seen = 0;
        // The 0.0 defaults never end up in a result unnoticed: a field that does not arrive leaves
        // its bit clear, and GeoPoint's constructor then does not complete.
        double latitude = 0.0d;
        double longitude = 0.0d;
        boolean decoding = true;
        // Reads elements until the end marker (-1); each bit in seen marks a decoded field.
        while (decoding) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                latitude = composite.decodeDoubleElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                longitude = composite.decodeDoubleElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                // Indices other than -1, 0 and 1 stop decoding with UnknownFieldException instead
                // of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Example: input carrying only latitude leaves seen at 1, and 1 & 3 is not 3, so no
        // GeoPoint is built.
        return new GeoPoint(seen, latitude, longitude);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GeoPoint geoPoint = (GeoPoint) obj;
        // The cast runs before the null check, so a non-GeoPoint argument throws
        // ClassCastException while null reaches checkNotNullParameter.
        Intrinsics.checkNotNullParameter(geoPoint, "value");
        S_2 serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeDoubleElement(serialDescriptor, 0, geoPoint.latitude);
        composite.encodeDoubleElement(serialDescriptor, 1, geoPoint.longitude);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
