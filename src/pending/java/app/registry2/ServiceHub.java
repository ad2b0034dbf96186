/*
 * Groups a Context and a Config with a new, initially empty HashMap; the class itself never reads
 * or changes any of them after construction.
 */
package app.registry2;

import app.config.Config;

import android.content.Context;

import java.util.HashMap;

public final class ServiceHub {
    public final Context context;
    public final Config config;
    public final HashMap entries;

    public ServiceHub(Context context, Config config) {
        this.context = context;
        this.config = config;
        this.entries = new HashMap();
    }
}
