package app.gpsdata;

/** The application's singleton component of the hand-expanded dependency graph. */
public interface AppGraph {}
