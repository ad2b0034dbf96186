package app.location.model;

/** Distance units; stored codes 1-3 are the imperial ones, 11-12 the metric ones (see PreferenceKeys). */
public enum MDistanceType {
    Foot, Yard, Mile, Meter, Kilometer
}
