/*
 * Holds the ComponentName of WorkManager's SystemJobService, built from the application context
 * instead of the caller's context. TAG gives this converter a name for its log output.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.Logger;

public final class SystemJobComponent {
    public static final String TAG = Logger.tag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobComponent(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
