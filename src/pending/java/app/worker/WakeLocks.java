/*
 * Creates partial wake locks tagged with a WorkManager prefix and records each one with its tag in
 * a weak map, so entries drop out once a lock is no longer referenced elsewhere. The caller
 * acquires and releases the lock.
 */
package app.worker;

import workruntime.WorkLog;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

public abstract class WakeLocks {
    public static final String TAG = WorkLog.makeTag("WakeLocks");

    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String wakeLockTag = "WorkManager: ".concat(tag);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, wakeLockTag);
        WeakHashMap<PowerManager.WakeLock, String> weakHashMap = wakeLocks;
        synchronized (weakHashMap) {
            weakHashMap.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }
}
