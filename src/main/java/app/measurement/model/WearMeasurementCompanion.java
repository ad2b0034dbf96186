/*
 * Returns the single shared WearMeasurementSerializer instance for WearMeasurement.
 */
package app.measurement.model;

import kotlinx.serialization.KSerializer;

public final class WearMeasurementCompanion {
    public final KSerializer serializer() {
        return WearMeasurementSerializer.INSTANCE;
    }
}
