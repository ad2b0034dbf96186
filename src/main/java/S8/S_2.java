package S8;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The R8 name of kotlinx.serialization's PluginGeneratedSerialDescriptor, with its renamed member. */
public class S_2 extends PluginGeneratedSerialDescriptor {
    public S_2(String serialName, GeneratedSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** addElement(name, isOptional = false). */
    public final void l(String name) {
        // Elements are indexed in the order added, so calls must follow the declared property
        // order.
        addElement(name, false);
    }
}
