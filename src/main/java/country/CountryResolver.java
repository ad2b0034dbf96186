package country;

import android.content.Context;

import app.prefs.PrefsStore;

/**
 * Chooses the measurement units by the device's country once (App.onCreate): the context it reads
 * the locale and resource names from, and the preferences it writes the choice to.
 */
public final class CountryResolver {
    public final Context context;
    public final PrefsStore preferences;

    /**
     * Both are kept as given; nothing is read here.
     */
    public CountryResolver(Context context, PrefsStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
