/*
 * Millisecond time source; AppHelper supplies it from SystemClock.elapsedRealtime.
 */
package app.util2;

public interface Clock {

    long elapsedMillis();
}
