package app.location.model;

import java.util.Locale;

/** Distance units; stored codes 1-3 are the imperial ones, 11-12 the metric ones (see PreferenceKeys). */
public enum MDistanceType {
    Foot(0.3048, "ft"), Yard(0.9144, "yd"), Mile(1609.344, "mi"), Meter(1.0, "m"), Kilometer(1000.0, "km");

    /** Metres in one unit. */
    public final double metres;
    public final String symbol;

    MDistanceType(double metres, String symbol) {
        this.metres = metres;
        this.symbol = symbol;
    }

    /** A distance given in metres, in this unit with two decimals and the unit symbol, e.g. "12.50 m". */
    public final String format(double distanceMetres) {
        // Uses the device locale, so the decimal separator may be a comma. For example, 1609.344
        // metres as Mile gives "1.00 mi".
        return String.format(Locale.getDefault(), "%.2f %s", distanceMetres / metres, symbol);
    }
}
