/*
 * Wraps the SharedPreferences file named by the string in the constructor and serializes reads
 * through a per-instance lock, while a static lock and static field are available for keeping one
 * shared instance.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static LockedPrefs instance;

    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public LockedPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * Returns the stored string for the key, or null when it is absent; the finally block releases
     * the lock even if the read throws.
     */
    public final String readString(String key) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
