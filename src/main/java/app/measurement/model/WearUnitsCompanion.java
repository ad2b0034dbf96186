/*
 * Returns the single shared WearUnitsSerializer instance for WearUnits.
 */
package app.measurement.model;

import kotlinx.serialization.KSerializer;

public final class WearUnitsCompanion {
    public final KSerializer serializer() {
        return WearUnitsSerializer.INSTANCE;
    }
}
