package app.settings;

import android.content.Context;

/** The context whose resources and system services the location problems list reads. */
public final class SettingsSource {
    /**
     * Stored as given, and the holder reads resources and system services through it.
     */
    public final Context context;

    public SettingsSource(Context context) {
        this.context = context;
    }
}
