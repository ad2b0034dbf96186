package app.measurement.model;

/**
 * What a measurement measures: the length of an open path, or the area of a closed ring. The value
 * is the form stored in the database and in exported files ("DISTANCE", "AREA").
 */
public enum MeasurementMode {
    /**
     * The value is what storage uses, but Measurement's parcel writes the constant name. Renaming
     * a constant affects the parcel but not the stored value.
     */
    Distance("DISTANCE"),
    Area("AREA");

    /** The enum's companion object, which parses the stored form. */
    public static final MeasurementModeParser Companion = new MeasurementModeParser();

    private final String value;

    MeasurementMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
