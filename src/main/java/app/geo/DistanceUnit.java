package app.geo;

/** Length units an NMEA sentence can carry; {@link #factor()} is how many of the unit make one metre. */
public enum DistanceUnit {
    Meter(1.0),
    Kilometer(0.001),
    /**
     * 1 m / 0.3048 m ≈ 3.2808 feet. Multiply metres by factor to get the unit.
     */
    Foot(1.0 / 0.3048),
    Mile(1.0 / 1609.344),
    NauticalMile(1.0 / 1852.0);

    private final double perMeter;

    DistanceUnit(double perMeter) {
        this.perMeter = perMeter;
    }

    public double factor() {
        return this.perMeter;
    }
}
