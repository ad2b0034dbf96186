package compat;

import android.app.AppOpsManager;
import android.content.Context;

/** androidx.core's AppOpsManagerCompat.Api29Impl (package-private there): the called members, handed on to the platform. */
public final class AppOpsApi29 {
    private AppOpsApi29() {}

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static String getOpPackageName(Context context) {
        // The package name used for app-op checks, which can differ from getPackageName.
        return context.getOpPackageName();
    }
}
