/*
 * Converts ApiAppInfo to and from a kotlinx.serialization format, one element at a time. A static
 * descriptor lists six element names in a fixed order. Their positions 0 to 5 are the indices that
 * deserialize switches on, that serialize writes and that childSerializers describes. deserialize
 * collects the values plus a bitmask of the keys it met, and leaves the completeness check to the
 * ApiAppInfo constructor.
 */
package app.model;

import S8.S_2;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ApiAppInfo.
 */
public final class ApiAppInfoSerializer implements GeneratedSerializer {
    /**
     * Static initializers run top to bottom, so INSTANCE already exists when the static block
     * below passes it into the descriptor; if the two were swapped, null would be passed.
     */
    public static final ApiAppInfoSerializer INSTANCE = new ApiAppInfoSerializer();
    public static final S_2 descriptor;

    static {
        // The count 6 must match the six names registered below and the six cases in deserialize.
        S_2 builder = new S_2("com.quanoria.android.apps.recommendation.lib.android.more.ApiAppInfo", INSTANCE, 6);
        // The order of these calls must match the indices 0 to 5 used in deserialize and
        // serialize, with domain first and firebaseUrl last.
        builder.l("domain");
        builder.l("imageUrl");
        builder.l("name");
        builder.l("description");
        builder.l("rating");
        builder.l("firebaseUrl");
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        S_2 desc = ApiAppInfoSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String domain = null;
        String imageUrl = null;
        String name = null;
        String description = null;
        String rating = null;
        String firebaseUrl = null;
        // reading drops to 0 only when decodeElementIndex returns -1, which marks the end of the
        // structure.
        int reading = 1;
        // Bitmask of the fields read so far
        int seen = 0;
        while (reading != 0) {
            // Indices arrive in input order, not declaration order, so each one is handled by its
            // own case rather than read by position.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        // A null value still counts as present: domain stays null but bit 0 is
                        // set. The previous value is passed back in, and a repeated key just sets
                        // the same bit again.
                        domain = (String) composite.decodeNullableSerializableElement(desc, 0, stringSerializer, domain);
                        seen |= 1;
                        continue;
                    }
                case 1:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        imageUrl = (String) composite.decodeNullableSerializableElement(desc, 1, stringSerializer, imageUrl);
                        seen |= 2;
                        continue;
                    }
                case 2:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        name = (String) composite.decodeNullableSerializableElement(desc, 2, stringSerializer, name);
                        seen |= 4;
                        continue;
                    }
                case 3:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        description = (String) composite.decodeNullableSerializableElement(desc, 3, stringSerializer, description);
                        seen |= 8;
                        continue;
                    }
                case 4:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        rating = (String) composite.decodeNullableSerializableElement(desc, 4, stringSerializer, rating);
                        seen |= 0x10;
                        continue;
                    }
                case 5:
                    {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        firebaseUrl = (String) composite.decodeNullableSerializableElement(desc, 5, stringSerializer, firebaseUrl);
                        seen |= 0x20;
                        continue;
                    }
                default:
                    // Any index outside 0 to 5 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure pairs with beginStructure and runs before construction, so the mask check
        // sees a fully consumed structure.
        composite.endStructure(desc);
        // Example: input holding only domain and name gives seen = 1 | 4 = 5, which the
        // constructor rejects.
        return new ApiAppInfo(seen, domain, imageUrl, name, description, rating, firebaseUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ApiAppInfo info = (ApiAppInfo) value;
        S_2 desc = ApiAppInfoSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All six elements go to the encoder in index order 0 to 5, nulls included.
        composite.encodeNullableSerializableElement(desc, 0, stringSerializer, info.domain);
        composite.encodeNullableSerializableElement(desc, 1, stringSerializer, info.imageUrl);
        composite.encodeNullableSerializableElement(desc, 2, stringSerializer, info.name);
        composite.encodeNullableSerializableElement(desc, 3, stringSerializer, info.description);
        composite.encodeNullableSerializableElement(desc, 4, stringSerializer, info.rating);
        composite.encodeNullableSerializableElement(desc, 5, stringSerializer, info.firebaseUrl);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable String serializer for each element index, in descriptor order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ApiAppInfo has no type parameters, so there are none to report.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
