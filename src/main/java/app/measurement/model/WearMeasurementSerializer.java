/*
 * Encodes and decodes WearMeasurement as a three-element structure whose elements are id,
 * measurement_mode and points, at indices 0, 1 and 2. The descriptor is built once in the static
 * block, and both directions use it together with the element serializers in
 * WearMeasurement.childSerializers. Decoding takes elements in whatever order the decoder reports
 * them and records each one in a bitmask. It leaves the rejection of input with a missing field to
 * the WearMeasurement constructor.
 */
package app.measurement.model;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WearMeasurementSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final WearMeasurementSerializer INSTANCE = new WearMeasurementSerializer();

    static {
        // INSTANCE is already set at this point because its initializer comes earlier in the text.
        // Moving this block above that declaration would pass null here.
        S8.S_2 serialDescriptorBuilder = new S8.S_2("com.melralor.gps.area.calculator.model.data.WearMeasurement", INSTANCE, 3);
        // These three names follow the same order as indices 0, 1 and 2 used in deserialize and
        // serialize below.
        serialDescriptorBuilder.l("id");
        serialDescriptorBuilder.l("measurement_mode");
        serialDescriptorBuilder.l("points");
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        CompositeDecoder serialCompositeDecoderBeginStructure = decoder.beginStructure(serialDescriptorBuilder);
        KSerializer[] endpointArr = WearMeasurement.childSerializers;
        String str = null;
        MeasurementMode measurementMode = null;
        List list = null;
        // Loops until decodeElementIndex returns -1, which kotlinx.serialization uses to signal
        // that the structure has no more elements.
        boolean z = true;
        int i = 0;
        while (z) {
            // Each index sets its own bit in i: 1 for id, 2 for mode, 4 for points. A repeated
            // element overwrites the earlier value, which is passed back to the decoder, and its
            // bit simply stays set.
            int iDecodeElementIndex = serialCompositeDecoderBeginStructure.decodeElementIndex(serialDescriptorBuilder);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    str = serialCompositeDecoderBeginStructure.decodeStringElement(serialDescriptorBuilder, 0);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    measurementMode = (MeasurementMode) serialCompositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorBuilder, 1, endpointArr[1], measurementMode);
                    i |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        // Any index other than 0, 1 or 2 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    list = (List) serialCompositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorBuilder, 2, endpointArr[2], list);
                    i |= 4;
                }
            } else {
                z = false;
            }
        }
        serialCompositeDecoderBeginStructure.endStructure(serialDescriptorBuilder);
        // Fields that were never decoded are still null here. The constructor's mask check rejects
        // them, not this loop.
        return new WearMeasurement(i, str, measurementMode, list);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        WearMeasurement value2 = (WearMeasurement) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder targetBeginStructure = encoder.beginStructure(serialDescriptorBuilder);
        String value3 = value2.id;
        Intrinsics.checkNotNullParameter(value3, "value");
        // id is written directly as a string element, so slot 0 of the shared array is never used
        // here.
        targetBeginStructure.encodeStringElement(serialDescriptorBuilder, 0, value3);
        KSerializer[] endpointArr = WearMeasurement.childSerializers;
        targetBeginStructure.encodeSerializableElement(serialDescriptorBuilder, 1, endpointArr[1], value2.measurementMode);
        targetBeginStructure.encodeSerializableElement(serialDescriptorBuilder, 2, endpointArr[2], value2.points);
        targetBeginStructure.endStructure(serialDescriptorBuilder);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] endpointArr = WearMeasurement.childSerializers;
        // Puts StringSerializer in the slot that is null in the shared array, so every element has
        // a serializer in the returned array.
        return new KSerializer[]{StringSerializer.INSTANCE, endpointArr[1], endpointArr[2]};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array because WearMeasurement has no type parameters.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
