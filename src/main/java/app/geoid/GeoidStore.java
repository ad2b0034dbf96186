package app.geoid;

import app.prefs.PrefKey;

/**
 * The keys under which the last geoid position and altitude are stored (EditorAction kind 5 writes
 * them): the members its callers in the build use.
 */
public final class GeoidStore {
    /**
     * The constructor takes latitude, longitude and altitude in that order. Swapping two keys
     * stores values under the wrong names.
     */
    public final PrefKey latitudeKey;
    public final PrefKey longitudeKey;
    public final PrefKey altitudeKey;

    public GeoidStore(PrefKey latitudeKey, PrefKey longitudeKey, PrefKey altitudeKey) {
        this.latitudeKey = latitudeKey;
        this.longitudeKey = longitudeKey;
        this.altitudeKey = altitudeKey;
    }
}
