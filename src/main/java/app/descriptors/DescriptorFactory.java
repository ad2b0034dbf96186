/*
 * A Function0 that, each time it is invoked, returns the descriptor of the kotlinx.serialization
 * JSON serializer selected by kind.
 */
package app.descriptors;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The lazily read descriptors of the JSON element serializers, by kind: 2 JsonPrimitive, 3 JsonNull,
 * 4 JsonLiteral, 5 JsonObject, 6 JsonArray (kotlinx.serialization's own serializers).
 */
public final class DescriptorFactory implements Function0<SerialDescriptor> {
    public final int kind;

    public DescriptorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        switch (kind) {
            case 2:
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                // Kind 4 reads the element descriptor at index 2 of JsonElementSerializer's
                // descriptor instead of a serializer object of its own.
                return kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 5:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            // Any kind other than 2 to 5 lands here: kind 6 and unknown values alike get the
            // JsonArray descriptor.
            default:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
