package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.prefs.PreferenceStore;

/**
 * Opens a library's preference store: the SharedPreferences file of the given name, or the app's
 * default preferences when the name is null.
 */
public final class LoggerFactory {
    private LoggerFactory() {}

    public static PreferenceStore create(Context context, String name) {
        // A null name selects the default preferences file. The store receives that null name as
        // well.
        SharedPreferences prefs = name == null
                ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return new PreferenceStore(prefs, name);
    }
}
