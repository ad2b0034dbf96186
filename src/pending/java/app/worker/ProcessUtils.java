/*
 * Decides whether the calling process is the app's main one by finding the current process name
 * and comparing it with the process name in the app's ApplicationInfo. On API 28 and later the
 * platform call supplies the name. Earlier releases first try a reflective call into
 * ActivityThread and then scan the running processes. The scan runs only when the reflective step
 * gave no name.
 */
package app.worker;

import workruntime.WorkConfig;
import workruntime.WorkLog;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = WorkLog.makeTag("ProcessUtils");

    public static boolean isMainProcess(Context context, WorkConfig configuration) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            try {
                // Any failure in this reflective lookup, including a missing class or method, is
                // caught and logged, and processName stays null for the fallback below.
                Class<?> activityThread = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader());
                Method currentProcessName = activityThread.getDeclaredMethod("currentProcessName", new Class[0]);
                currentProcessName.setAccessible(true);
                Object objInvoke = currentProcessName.invoke(null, new Object[0]);
                if (objInvoke instanceof String) {
                    processName = (String) objInvoke;
                }
            } catch (Throwable th) {
                WorkLog.get().debug(TAG, "Unable to check ActivityThread for processName", th);
            }
            // fall back to the list of running processes
            if (processName == null) {
                int myPid = Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                        while (it.hasNext()) {
                            ActivityManager.RunningAppProcessInfo next = it.next();
                            // The first entry whose pid matches this process supplies the name; a
                            // null manager, a null or empty list, or no match leaves it null.
                            if (next.pid == myPid) {
                                processName = next.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        configuration.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // TextUtils.equals yields false when only one side is null, so a name that could not be
        // found counts as not the main process.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
