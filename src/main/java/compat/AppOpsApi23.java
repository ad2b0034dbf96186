/*
 * Forwards each call unchanged to the platform AppOpsManager: turning a permission into its op
 * name, fetching the manager from a context, and noting an op on behalf of another package.
 */
package compat;

import android.app.AppOpsManager;
import android.content.Context;

/** androidx.core's AppOpsManagerCompat.Api23Impl (package-private there): the called members, handed on to the platform AppOpsManager. */
public final class AppOpsApi23 {
    private AppOpsApi23() {}

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static Object getSystemService(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
