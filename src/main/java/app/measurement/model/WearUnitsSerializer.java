/*
 * Encodes and decodes WearUnits as a four-element structure: distance_unit_types, area_unit_types,
 * unit_mode and min_distance_to_add_point, at indices 0 to 3. Both directions use the descriptor
 * built once in the static block and the element serializers in WearUnits.childSerializers.
 * Decoding collects the fields in any order into local variables and a bitmask, and the WearUnits
 * constructor then rejects input where any field is missing.
 */
package app.measurement.model;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class WearUnitsSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final WearUnitsSerializer INSTANCE = new WearUnitsSerializer();

    static {
        // Relies on INSTANCE having been created by the earlier field initializer. If this block
        // ran first, it would pass null.
        S8.S_2 serialDescriptorBuilder = new S8.S_2("com.melralor.gps.area.calculator.model.data.WearUnits", INSTANCE, 4);
        // The four names follow the order of indices 0 to 3 used in deserialize and serialize
        // below.
        serialDescriptorBuilder.l("distance_unit_types");
        serialDescriptorBuilder.l("area_unit_types");
        serialDescriptorBuilder.l("unit_mode");
        serialDescriptorBuilder.l("min_distance_to_add_point");
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        CompositeDecoder serialCompositeDecoderBeginStructure = decoder.beginStructure(serialDescriptorBuilder);
        KSerializer[] endpointArr = WearUnits.childSerializers;
        Set set = null;
        Set set2 = null;
        UnitMode unitMode = null;
        // The 0.0 start value survives only if index 3 is never decoded. In that case bit 8 is
        // unset and the constructor rejects the result.
        double d = 0.0d;
        int i = 0;
        boolean z = true;
        while (z) {
            // Each index maps to one bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8. A complete decode
            // therefore leaves i at 15.
            int iDecodeElementIndex = serialCompositeDecoderBeginStructure.decodeElementIndex(serialDescriptorBuilder);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                set = (Set) serialCompositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorBuilder, 0, endpointArr[0], set);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                set2 = (Set) serialCompositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorBuilder, 1, endpointArr[1], set2);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                unitMode = (UnitMode) serialCompositeDecoderBeginStructure.decodeSerializableElement(serialDescriptorBuilder, 2, endpointArr[2], unitMode);
                i |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Any index above 3 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                d = serialCompositeDecoderBeginStructure.decodeDoubleElement(serialDescriptorBuilder, 3);
                i |= 8;
            }
        }
        serialCompositeDecoderBeginStructure.endStructure(serialDescriptorBuilder);
        // Passes along every field, including nulls for missing elements, and leaves the check to
        // the constructor.
        return new WearUnits(i, set, set2, unitMode, d);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        WearUnits value2 = (WearUnits) value;
        Intrinsics.checkNotNullParameter(value2, "value");
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder targetBeginStructure = encoder.beginStructure(serialDescriptorBuilder);
        KSerializer[] endpointArr = WearUnits.childSerializers;
        // Elements are written in descriptor index order, using the shared serializers for the two
        // sets and the mode.
        targetBeginStructure.encodeSerializableElement(serialDescriptorBuilder, 0, endpointArr[0], value2.distanceUnitTypes);
        targetBeginStructure.encodeSerializableElement(serialDescriptorBuilder, 1, endpointArr[1], value2.areaUnitTypes);
        targetBeginStructure.encodeSerializableElement(serialDescriptorBuilder, 2, endpointArr[2], value2.unitMode);
        // The minimum distance is written directly as a double element, so slot 3 of the shared
        // array is not needed.
        targetBeginStructure.encodeDoubleElement(serialDescriptorBuilder, 3, value2.minDistanceToAddPoint);
        targetBeginStructure.endStructure(serialDescriptorBuilder);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] endpointArr = WearUnits.childSerializers;
        // Puts DoubleSerializer in slot 3, which is null in the shared array, so every element has
        // a serializer.
        return new KSerializer[]{endpointArr[0], endpointArr[1], endpointArr[2], DoubleSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns an empty array because WearUnits has no type parameters.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
