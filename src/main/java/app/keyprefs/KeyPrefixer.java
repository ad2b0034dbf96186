package app.keyprefs;

import app.billing.AppUtils;
import app.prefs.PrefKey;

/**
 * Names preference keys under a fixed prefix (MenuActionHandler kind 1 stores a value under
 * keyFor(key), as kind 0 does for AnalyticsTracker with prefix + key).
 */
public final class KeyPrefixer {
    public final String prefix;

    public KeyPrefixer(String prefix) {
        this.prefix = prefix;
    }

    /** The string preference key prefix + key. */
    public final PrefKey keyFor(String key) {
        // For prefix "count_" and key "launch" the key is "count_launch". Nothing is put between
        // the two.
        return AppUtils.newNameRef(prefix + key);
    }
}
