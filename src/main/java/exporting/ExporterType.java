package exporting;

/** The file formats saved measurements are exported to; the export dialog lists them in this order. */
public enum ExporterType {
    GPX("gpx"),
    KML("kml");

    /**
     * File name extension, lower case and without the dot.
     */
    public final String extension;

    ExporterType(String extension) {
        this.extension = extension;
    }
}
