package appmodule;

import android.content.Context;

/** The application context the singleton component builds its objects with, and a flag its helpers read. */
public final class ModuleConfig {
    public final Context context;
    public final boolean flag;

    /**
     * Values are held as given, without checks.
     */
    public ModuleConfig(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }
}
