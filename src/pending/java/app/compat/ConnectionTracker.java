/*
 * Process-wide singleton that binds and unbinds service connections. Each connection bound through
 * c is recorded in a concurrent map, except L_2 instances, so that unbindService can unbind the
 * recorded entry and then drop it. Binding is refused for a package in the stopped state. Failed
 * binds remove their entry again, so only successful bindings stay recorded.
 */
package app.compat;

import F4.L_2;

import L4.c_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Lock used only while creating the singleton.
     */
    public static final Object b = new Object();
    /**
     * Volatile so a thread that skips the lock still sees a fully built instance.
     */
    public static volatile ConnectionTracker c;
    /**
     * Maps each recorded connection to itself; unbindService checks whether a key is present.
     */
    public final ConcurrentHashMap a = new ConcurrentHashMap();

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static ConnectionTracker getInstance() {
        Object obj;
        if (c == null) {
            obj = b;
            synchronized (obj) {
                if (c == null) {
                    c = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = c;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // L_2 connections and unrecorded ones are unbound directly. The three caught exception
        // types are ignored, so unbinding something that is not bound fails quietly.
        if ((serviceConnection instanceof L_2) || !this.a.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                return;
            }
        }
        try {
            try {
                ConcurrentHashMap concurrentHashMap = this.a;
                // The stored value is the connection object that was recorded when it was bound.
                context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        } finally {
            // The entry is removed even when unbinding throws an exception other than the ones
            // caught.
            this.a.remove(serviceConnection);
        }
    }

    /**
     * Returns false when the package is stopped or bindService reports failure; str only appears
     * in the duplicate-binding log message.
     */
    public final boolean c(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // When the package lookup throws NameNotFoundException, the stopped check is skipped
            // and binding still goes ahead.
            try {
                // 0x200000 marks an application in the stopped state
                if ((c_2.a(context).d(0, packageName).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // L_2 connections are bound without being recorded, so unbinding them later also takes the
        // direct path.
        if (serviceConnection instanceof L_2) {
            if (executor == null) {
                executor = null;
            }
            // The Executor form of bindService exists from API 29. Below that, or without an
            // executor, the three-argument form is used.
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                return context.bindService(intent, serviceConnection, i);
            }
            return context.bindService(intent, i, executor, serviceConnection);
        }
        ConcurrentHashMap concurrentHashMap = this.a;
        // Warns only when a different object that equals this connection is already recorded;
        // binding the same object again records nothing new and logs nothing.
        ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        boolean bound;
        try {
            if (Build.VERSION.SDK_INT < 29 || executor == null) {
                bound = context.bindService(intent, serviceConnection, i);
            } else {
                bound = context.bindService(intent, i, executor, serviceConnection);
            }
        } catch (Throwable th) {
            // The two-argument remove drops the entry only while it still maps to this connection,
            // then rethrows so the caller sees the failure.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
        if (!bound) {
            // A refused bind leaves no entry, so a later unbind goes straight to the context.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            return false;
        }
        return true;
    }
}
