package app.locationproblems;

/**
 * The problems the location problems dialog walks through, in display order (the ordinals pick the
 * texts and analytics event names).
 */
public enum LocationProblem {
    /**
     * Inserting or reordering constants shifts the texts and event names of every later problem.
     */
    NoLocationPermission,
    NoPreciseLocationPermission,
    GpsDisabled,
    NoInternetConnection,
    NoLocation
}
