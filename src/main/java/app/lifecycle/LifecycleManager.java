/*
 * Central lifecycle hub: it registers for every activity's callbacks, observes the process
 * lifecycle and tracks created AppCompatActivity instances. When the process comes to the
 * foreground, it launches an app-start coroutine on the last tracked activity. That launch is
 * skipped when the next start was flagged as cancelled, when no activity is tracked, when an
 * earlier start's activity is still alive at CREATED or later, or while any owner sits in
 * cancelledByLifecycles. Start listeners with priorities in [0, 1] are stored under a lock, and
 * helper methods read app id, name, version and heap figures through a context carrying the
 * per-app locales.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.W;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.features.FeatureLambda;

import format.ByteFormatter;

import kotlinx.datetime.Instant;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LifecycleManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static LifecycleManager instance;
    public final Application application;
    public final AppStartThrottle appStartThrottle;
    public final ActivityTracker activities;
    /**
     * Held weakly, so a finished start's activity can still be collected; onStart treats a start
     * as running while the referenced activity is alive and at least CREATED.
     */
    public WeakReference appStartRef;
    /**
     * Each member is notified from onActivityCreated with every new AppCompatActivity.
     */
    public final Set activityListeners;
    /**
     * Owners tracked here block app starts in onStart, and each one drops out automatically when
     * it is destroyed.
     */
    public final ActivityTracker cancelledByLifecycles;
    public final Object lock;
    /**
     * Holds each listener until the process ends (most are registered as objects nothing else
     * holds); access goes through the lock.
     */
    public final HashMap listeners;
    /**
     * One-shot flag that onStart reads and clears.
     */
    public boolean nextAppStartCancelled;
    public final ProcessLifecycleOwner processLifecycle;
    public final ActivityTracker startBlocks;

    public LifecycleManager(Application application) {
        this.application = application;
        // ProcessLifecycleOwner.get returns the process-wide owner, whose onStart fires when the
        // app as a whole moves to the foreground.
        this.processLifecycle = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        this.listeners = new HashMap();
        this.lock = new Object();
        this.activityListeners = ByteFormatter.createSet();
        this.appStartThrottle = new AppStartThrottle(this);
        this.activities = new ActivityTracker();
        this.cancelledByLifecycles = new ActivityTracker();
        this.startBlocks = new ActivityTracker();
        // Both registrations happen in the constructor, so every manager created registers its own
        // set of callbacks with the application and the process lifecycle.
        application.registerActivityLifecycleCallbacks(this);
        this.processLifecycle.getLifecycle().addObserver(this);
    }

    public final String getAppId() {
        Context localizedContext = getLocalizedContext();
        Object result;
        try {
            // Any exception in the lookup, including a NullPointerException from a missing
            // metaData bundle, is turned into a Result failure.
            result = localizedContext.getPackageManager().getApplicationInfo(localizedContext.getPackageName(), 128).metaData.getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID");
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure and a missing key both end as null, which leads to the exception below instead
        // of a null return.
        String str = (String) (result instanceof kotlin.Result.Failure ? null : result);
        if (str != null) {
            return str;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    // Prefers the localized label resource and falls back to the non-localized label.
    public final String getAppName() {
        Number labelRes = getLocalizedContext().getApplicationInfo().labelRes;
        String str = null;
        // A labelRes of 0 means no label resource, so only a non-zero id is looked up.
        Number number = labelRes.intValue() == 0 ? null : labelRes;
        if (number != null) {
            String string = getLocalizedContext().getString(number.intValue());
            if (string != null) {
                str = string;
            }
        }
        if (str != null) {
            return str;
        }
        // The fallback calls toString on nonLocalizedLabel, which throws NullPointerException if
        // that label is also null.
        String charSequence = getLocalizedContext().getApplicationInfo().nonLocalizedLabel.toString();
        return charSequence;
    }

    // On API 32 and below the per-app locales are applied to the context manually.
    public final Context getLocalizedContext() {
        Context applicationContext = this.application.getApplicationContext();
        androidx.core.os.LocaleListCompat locales = androidx.core.app.LocaleManagerCompat.getApplicationLocales(applicationContext);
        // On API 33 and above, or when no app locales are set, the plain application context is
        // returned unchanged.
        if (Build.VERSION.SDK_INT <= 32 && !locales.isEmpty()) {
            Configuration configuration = new Configuration(applicationContext.getResources().getConfiguration());
            // API 24 and above take the whole locale list; older versions accept a single locale,
            // so only the first one is applied.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocales((android.os.LocaleList) locales.unwrap());
            } else {
                androidx.core.os.LocaleListCompat localeList = locales;
                if (!localeList.isEmpty()) {
                    configuration.setLocale(localeList.get(0));
                }
            }
            // Each call builds a new derived context; the application context's own configuration
            // is left unchanged.
            applicationContext = applicationContext.createConfigurationContext(configuration);
        }
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getContextForLanguage(...)");
        return applicationContext;
    }

    public final AppCompatActivity getCurrentActivity() {
        // Null when no AppCompatActivity is tracked; otherwise the last one in the tracked set's
        // iteration order.
        return (AppCompatActivity) CollectionsKt.lastOrNull(getActivities());
    }

    public final boolean isDebuggable() {
        return (getLocalizedContext().getApplicationInfo().flags & 2) != 0;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // The flag is cleared before returning, so only this one foreground start is skipped and
        // the next one proceeds.
        if (this.nextAppStartCancelled) {
            this.nextAppStartCancelled = false;
            // joinToString over a one-element array simply yields the message text for the debug
            // log.
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start - next app start canceled"}, " ", "", "", -1, "...", null));
            return;
        }

        AppCompatActivity activity = getCurrentActivity();
        // With no tracked activity there is nothing to launch the start on, so the method returns
        // and changes no state.
        if (activity == null) {
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start - no current activity"}, " ", "", "", -1, "...", null));
            return;
        }

        WeakReference ref = this.appStartRef;
        if (ref != null) {
            AppCompatActivity startActivity = (AppCompatActivity) ref.get();
            if (startActivity != null) {
                Lifecycle activityRefer = startActivity.getLifecycle();
                if (activityRefer != null) {
                    Lifecycle.State currentState = activityRefer.getCurrentState();
                    // A destroyed activity has state DESTROYED, which is below CREATED, so it no
                    // longer blocks; a collected reference or a null lifecycle or state lets the
                    // start go ahead as well.
                    if (currentState != null && currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        Reference ref2 = this.appStartRef;
                        Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start - old app start still running " + (ref2 != null ? (AppCompatActivity) ref2.get() : null)}, " ", "", "", -1, "...", null));
                        return;
                    }
                }
            }
        }

        // Any single owner still registered in cancelledByLifecycles is enough to skip the start.
        if (this.cancelledByLifecycles.observers.isEmpty()) {
            // The start runs as a coroutine launched with W.f applied to the activity, and a
            // FeatureLambda completion handler runs when the job ends, whether it completes, fails
            // or is cancelled.
            BuildersKt.launch(W.f(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartRunner(this, activity, null)).invokeOnCompletion(new FeatureLambda(15, this));

        } else {
            Log.d("halo_lifecycle_lib", ArraysKt.joinToString(new Object[]{"Not calling app start cause its cancelled by lifecycles - " + this.cancelledByLifecycles.observers}, " ", "", "", -1, "...", null));
        }
    }

    public final Instant getAppStartTime() {
        // update runs before each read, so startTime reflects the throttle's state as of this
        // call.
        this.appStartThrottle.update();
        return this.appStartThrottle.startTime;
    }

    public final MemoryInfo getMemoryInfo() {
        Runtime runtime = Runtime.getRuntime();
        Intrinsics.checkNotNullExpressionValue(runtime, "getRuntime(...)");
        long totalMemory = runtime.totalMemory();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        // Used heap is total minus free, and the second value is the headroom left up to the
        // maximum: max 512 MB, total 200 MB and free 50 MB give 150 MB used, and 362 MB is passed
        // as free.
        return new MemoryInfo(maxMemory, maxMemory - (totalMemory - freeMemory));
    }

    public final ArrayList getActivities() {
        // Keeps only AppCompatActivity entries in set order and returns a new list on each call,
        // so changes to the list do not touch the tracked set.
        Iterable iterable = this.activities.observers;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof AppCompatActivity) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public final String getVersionName() {
        Object result;
        try {
            Context localizedContext = getLocalizedContext();
            // Any failure, such as a missing package entry, yields null instead of an exception; a
            // package with no versionName also gives null.
            PackageInfo packageInfo = localizedContext.getPackageManager().getPackageInfo(localizedContext.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            result = packageInfo.versionName;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (String) (result instanceof kotlin.Result.Failure ? null : result);
    }

    public final long getVersionCode() {
        try {
            Context localizedContext = getLocalizedContext();
            PackageInfo packageInfo = localizedContext.getPackageManager().getPackageInfo(localizedContext.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            // API 28 and above use the long version code from PackageInfoCompat; older versions
            // return the int versionCode widened to long.
            return Build.VERSION.SDK_INT >= 28 ? androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
        } catch (Throwable th) {
            // Unlike getVersionName, failures propagate: the caught throwable is rethrown
            // unchanged, checked exceptions included.
            throw sneakyThrow(th);
        }
    }

    public final void addAppStartListener(AppStartListener appStartListener, PriorityProvider priorityProvider) {
        Intrinsics.checkNotNullParameter(appStartListener, "onAppStartListener");
        // The priority is read once at registration to check it; the provider object itself is
        // what gets stored.
        double priority = priorityProvider.getPriority();
        // The range is inclusive, so 0.0 and 1.0 are accepted; NaN fails both comparisons and is
        // rejected.
        if (0.0 <= priority && priority <= 1.0) {
            synchronized (this.lock) {
                // The map is keyed by listener, so adding the same listener again replaces its
                // earlier priority provider.
                this.listeners.put(appStartListener, priorityProvider);
            }
            return;
        }
        throw new IllegalArgumentException("Priority has to be between 0 and 1");
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Object obj = null;
        // Activities that are not AppCompatActivity are ignored entirely: they are neither tracked
        // nor passed to listeners.
        if (activity instanceof AppCompatActivity) {
            obj = activity;
        }
        AppCompatActivity activityRef = (AppCompatActivity) obj;
        if (activityRef == null) {
            return;
        }
        // Tracking comes before notification, so listeners already find the new activity in
        // getActivities and getCurrentActivity.
        this.activities.track(activityRef);
        Iterator iterator = this.activityListeners.iterator();
        while (iterator.hasNext()) {
            ((ActivityCreatedListener) iterator.next()).onActivityReady(activityRef);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
