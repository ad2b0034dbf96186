package Q8;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The R8 name of kotlinx.serialization's SerialDescriptorImpl as app.measure.ActionRunner kind 4 reads it: a descriptor with its type-parameter descriptors ({@code i}, private in the library). */
public abstract class g_2 implements SerialDescriptor {
    /**
     * Public, so callers read the type-parameter descriptors directly; nothing here assigns it.
     */
    public SerialDescriptor[] i;
}
