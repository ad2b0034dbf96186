package S8;

import kotlinx.serialization.internal.GeneratedSerializer;

/** The R8 name of kotlinx.serialization's GeneratedSerializer. */
public interface z_2 extends GeneratedSerializer {
}
