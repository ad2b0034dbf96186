package app.measurement.model;

/** The unit system the user picked; stored code "1" is Imperial, anything else Metric. */
public enum UnitMode {
    /**
     * A new constant needs its own stored code, because any unknown code reads as Metric.
     */
    Metric, Imperial
}
