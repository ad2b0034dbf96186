package geo;

/** How latitude and longitude are shown; the app uses only Default. */
public enum LatLngUnit {
    /**
     * Single constant, so any switch over it has one case.
     */
    Default
}
