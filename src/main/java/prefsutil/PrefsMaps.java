package prefsutil;

import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads all entries of a SharedPreferences file into a fresh map. */
public final class PrefsMaps {
    private PrefsMaps() {}

    public static Map readAll(SharedPreferences prefs) {
        // The map is copied because the map getAll returns must not be modified, and so that edits
        // to the result never reach the file.
        return new LinkedHashMap(prefs.getAll());
    }
}
