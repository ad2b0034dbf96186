package app.measurement.model;

/** Area units; stored codes 1-4 are the imperial ones, 11-14 the metric ones (see PreferenceKeys). */
public enum AreaUnit {
    /**
     * Four imperial units, then four metric ones, matching the two four-code ranges.
     */
    Foot, Yard, Acre, Mile, Meter, Ar, Hectare, Kilometer
}
