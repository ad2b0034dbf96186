package S8;

import kotlinx.serialization.descriptors.SerialKind;

/** The R8 name of kotlinx.serialization's EnumDescriptor: a generated descriptor of kind ENUM, one element per constant. */
public final class u_2 extends S_2 {
    public u_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        // Replaces the superclass's class kind, so formats encode values as enum constants.
        return SerialKind.ENUM.INSTANCE;
    }
}
