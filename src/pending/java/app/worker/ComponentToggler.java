/*
 * Turns an app component on or off through PackageManager, given its class, and logs the outcome;
 * any exception is caught and logged, so callers never see it.
 */
package app.worker;

import text.StringFormatter;

import workruntime.WorkLog;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class ComponentToggler {
    public static final String TAG = WorkLog.makeTag("PackageManagerHelper");

    public static void setComponentEnabled(Context appContext, Class<?> componentName, boolean enabled) {
        String className = componentName.getName();
        String state = enabled ? "enabled" : "disabled";
        try {
            ComponentName component = new ComponentName(appContext, className);
            PackageManager packageManager = appContext.getPackageManager();
            // 1 and 2 are PackageManager's enabled and disabled states, and the flag 1 passed next
            // is DONT_KILL_APP, so the app keeps running after the change.
            int newState = enabled ? 1 : 2;
            packageManager.setComponentEnabledSetting(component, newState, 1);
            WorkLog.get().debug(TAG, className + " " + state);
        } catch (Exception e) {
            WorkLog.get().debug(TAG, StringFormatter.join(className, " could not be ", state), e);
        }
    }
}
