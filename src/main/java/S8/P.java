/*
 * Static forwarders to kotlinx.serialization internals: each method passes its arguments unchanged
 * to one library function and returns its result, holding no state.
 */
package S8;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/** R8-merged kotlinx.serialization.internal helpers: the called members, handed on to the real library. */
public final class P {
    private P() {}

    /**
     * Throws the library's missing-field exception for fields required by goldenMask but not set
     * in seen; it never returns normally.
     */
    public static void f(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static KSerializer d(String serialName, Enum[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }

    /** hashCodeImpl(descriptor, typeParams). */
    public static int e(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParams);
    }
}
