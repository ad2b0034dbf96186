package settings;

import app.prefs.PrefKey;

/** Keys of the elevation screen's own preferences (the "elevation_prefs" store). */
public final class ElevationPrefs {
    /**
     * Only static keys. The key strings are the names the store saves under, so renaming one loses
     * the values already saved.
     */
    private ElevationPrefs() {}

    /** Index into MapType.entries of the elevation map's type. */
    public static final PrefKey mapTypeKey = new PrefKey("elevation_map_type");
    /** Profile length in metres (Float). */
    public static final PrefKey distanceKey = new PrefKey("elevation_distance");
    /** True when the profile follows the compass heading instead of the chosen direction. */
    public static final PrefKey switchKey = new PrefKey("elevation_follow_compass");
    /** The chosen direction in degrees (Integer). */
    public static final PrefKey indexKey = new PrefKey("elevation_direction");
}
