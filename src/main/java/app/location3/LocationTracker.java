package app.location3;

/**
 * A fragment's injection entry point (Hilt style): app.gpsdata.FragmentComponent implements it, and
 * the fragment's base casts its component to it before filling the fields.
 */
public interface LocationTracker {
}
