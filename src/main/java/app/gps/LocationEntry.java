package app.gps;

/**
 * One fix read from an NMEA sentence: a GgaFix (position, altitude, satellites) or an RmcFix
 * (position, speed, course).
 */
public interface LocationEntry {
}
