/*
 * Immutable settings for a location reader: the source, the minimum time and distance between
 * updates, and whether updates continue in the background. The constructor validates both
 * intervals and throws IllegalArgumentException when either fails, so no instance exists with
 * rejected values. Equality, hashing and text treat minTimeInterval through w8.a_2 helpers, not as
 * a plain long.
 */
package location.reader;

public final class ReaderParams {
    public final double minDistanceInterval;
    public final long minTimeInterval;
    public final LocationSource source;
    public final boolean updatesInBackground;

    public ReaderParams(LocationSource source, long minTimeInterval, double minDistanceInterval, boolean updatesInBackground) {
        this.source = source;
        this.minTimeInterval = minTimeInterval;
        this.minDistanceInterval = minDistanceInterval;
        this.updatesInBackground = updatesInBackground;
        // Throws when w8.a_2.c, given minTimeInterval and the value x1.a_2.K0 builds from 100 and
        // MILLISECONDS, returns zero or less. The fields are assigned first, but a throwing
        // constructor produces no object.
        if (w8.a_2.c(minTimeInterval, x1.a_2.K0(100L, w8.c_2.MILLISECONDS)) <= 0) {
            throw new IllegalArgumentException(("minTimeInterval has to be bigger than 100ms".toString()));
        }
        // 0.0 passes and -1.0 reaches the throw. NaN also fails >= and is rejected.
        if (minDistanceInterval >= 0.0d) {
            return;
        }
        throw new IllegalArgumentException(("minDistanceInterval has to be bigger or equal 0".toString()));
    }

    /** minTimeInterval (a kotlin.time.Duration held as its raw long) in whole milliseconds. */
    public final long getMinTimeMillis() {
        return w8.a_2.l(this.minTimeInterval, w8.c_2.MILLISECONDS);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReaderParams)) {
            return false;
        }
        ReaderParams readerParams = (ReaderParams) other;
        // Double.compare treats 0.0 and -0.0 as different, although both pass the constructor.
        // minTimeInterval goes through w8.a_2.d rather than ==.
        return this.source.equals(readerParams.source) && w8.a_2.d(this.minTimeInterval, readerParams.minTimeInterval) && Double.compare(this.minDistanceInterval, readerParams.minDistanceInterval) == 0 && this.updatesInBackground == readerParams.updatesInBackground;
    }

    @Override
    public int hashCode() {
        // the trailing 1231 is the hash of the always-true requiresPreciseLocation flag
        return (((((((this.source.hashCode() * 31) + w8.a_2.g(this.minTimeInterval)) * 31) + Double.hashCode(this.minDistanceInterval)) * 31) + Boolean.hashCode(this.updatesInBackground)) * 31) + 1231;
    }

    @Override
    public String toString() {
        // minTimeInterval is rendered by w8.a_2.m, not printed as its raw long.
        return "ReaderParams(type=" + this.source + ", minTimeInterval=" + w8.a_2.m(this.minTimeInterval) + ", minDistanceInterval=" + this.minDistanceInterval + ", updatesInBackground=" + this.updatesInBackground + ", requiresPreciseLocation=true)";
    }
}
