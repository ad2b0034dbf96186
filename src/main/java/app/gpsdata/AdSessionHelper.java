package app.gpsdata;

import android.content.Context;

import app.prefs.PrefsStore;

import holder.ContextHolder;

import location.reader.LocationReaderManager;

/**
 * What AppComponent.createAdSessionHelper assembles for a session: the application context, a
 * context holder, the preferences and the location reader. (Not the ads SDK's merged class of the
 * same simple name in ads.internal.client.)
 */
public final class AdSessionHelper {
    /**
     * The fields are public and stay null until the assembler fills them.
     */
    public Context context;
    public ContextHolder contextHolder;
    public PrefsStore dataStore;
    public LocationReaderManager locationReader;
}
