package app.model;

public final class ApiAppInfoCompanion {
    /**
     * Returns the single shared serializer instance.
     */
    public final O8.a_2 serializer() {
        return ApiAppInfoSerializer.INSTANCE;
    }
}
