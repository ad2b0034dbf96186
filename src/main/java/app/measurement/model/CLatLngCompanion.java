/*
 * Hands out the shared CLatLngSerializer instance that encodes and decodes GeoPoint values.
 */
package app.measurement.model;
import kotlinx.serialization.KSerializer;

public final class CLatLngCompanion {
    public final KSerializer serializer() {
        return CLatLngSerializer.INSTANCE;
    }
}
