package app.measurement.model;

/**
 * serializer returns the single CLatLngSerializer instance created in that class's static block.
 */
public final class CLatLngCompanion {
    public final O8.a_2 serializer() {
        return CLatLngSerializer.INSTANCE;
    }
}
