package app.serial;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** R8 name of kotlinx.serialization's ClassSerialDescriptorBuilder.element with its defaults: called members, handed on. */
public final class SerialDescriptorBuilder {
    private SerialDescriptorBuilder() {}

    /** Adds a required element without annotations. */
    public static void element(ClassSerialDescriptorBuilder builder, String elementName, SerialDescriptor descriptor) {
        // With no annotations and isOptional false, the element is required. A repeated element
        // name makes element throw.
        builder.element(elementName, descriptor, java.util.Collections.emptyList(), false);
    }
}
