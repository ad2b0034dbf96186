/*
 * Tracks the app's activities and runs an app-start sequence over registered listeners each time
 * the whole process returns to the foreground. Activity callbacks keep a creation-ordered list of
 * weak activity references, and the newest live FragmentActivity in it is taken as the current
 * activity. On process start, listeners are sorted by descending priority and asked in turn until
 * one returns something other than NoAction. If that result is DisplayingDataWithPendingResult,
 * later custom-priority listeners are queued on the handler's request. That request is kept as the
 * pending app start until its finish callback clears it. Construction also checks the APP_ID
 * manifest value against the package name.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import appstart.AppStartRequest;
import appstart.OnAppStartListenerWrapper;
import appstart.PreferenceStoreImpl;

import collections.ArraysKt;
import collections.CollectionsKt;
import collections.IterablesKt;
import collections.MutableCollectionsKt;

import functions.Function0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import jvm.Intrinsics;
import jvm.JvmClassMapping;
import jvm.Lambda;

import lang.Pair;
import lang.Result;
import lang.Triple;
import lang.Unit;

import priority.Priority;

import reflect.KClass;

import stdlib.StdlibKt;

import text.StringsKt;

public final class LifecycleManagerImpl implements LifecycleManager, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   /**
    * Weak references in creation order, so destroyed or collected activities are not kept alive.
    * Entries are appended in onActivityCreated and pruned in onActivityDestroyed.
    */
   public final LinkedList<WeakReference<Activity>> activityReferences;
   public final HashSet<LifecycleManager.OnActivityCreatedListener> activityCreatedListeners;
   public final Application application;
   /**
    * Each entry pairs an OnAppStartListenerWrapper around the caller's listener with its priority.
    * The wrapper, not the original listener, is what onStart invokes and indexes.
    */
   public final HashSet<Pair<LifecycleManager.OnAppStartListener, LifecycleManager.AppStartPriority>> appStartListeners;
   /**
    * When true, the next onStart skips the app start once and resets the flag.
    */
   public boolean appStartCanceled;
   /**
    * Activity classes compared against the current activity's Kotlin class; a match suppresses the
    * app start.
    */
   public final HashSet<KClass<?>> disabledActivityClasses;
   public static LifecycleManagerImpl instance;
   /**
    * Request of the last start that reported a pending result. It stays non-null until its
    * onFinished callback runs, or until a later onStart with a different current activity clears
    * it.
    */
   public AppStartRequest pendingAppStart;

   public LifecycleManagerImpl(Application application) {
      this.application = application;
      application.registerActivityLifecycleCallbacks(this);
      ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
      Intrinsics.checkNotNullExpressionValue(processLifecycleOwner, "get()");
      processLifecycleOwner.getLifecycle().addObserver(this);
      String packageName = application.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");

      Object appIdResult;
      try {
         // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled. A missing
         // meta-data bundle or any other lookup failure is caught and turned into a Result
         // failure.
         appIdResult = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData.getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID");
      } catch (Throwable throwable) {
         appIdResult = StdlibKt.createFailure(throwable);
      }

      // A failure becomes null, which ends in the "Required value was null" exception below.
      String appId = (String)(appIdResult instanceof Result.Failure ? null : appIdResult);
      if (appId != null) {
         // Test builds may use an application id that differs from the package.
         if (!StringsKt.contains$default(packageName, "test", false, 2) && !StringsKt.contains$default(appId, "test", false, 2) && !Intrinsics.areEqual(packageName, appId)) {
            // Reached only when neither string contains "test" and the two differ, e.g. package
            // com.example.app with APP_ID com.example.other. A package of com.example.app.test
            // would pass with any APP_ID.
            StringBuilder message = new StringBuilder();
            message.append("applicationId (");
            message.append(appId);
            message.append(") has to match package (");
            message.append(packageName);
            message.append(")");
            throw new IllegalArgumentException(message.toString().toString());
         } else {
            // The collections are created only after the APP_ID check passes.
            this.appStartListeners = new HashSet<>();
            this.activityReferences = new LinkedList<>();
            this.activityCreatedListeners = new HashSet<>();
            this.disabledActivityClasses = new HashSet<>();
         }
      } else {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
   }

   @Override
   public void addOnAppStartListener(LifecycleManager.OnAppStartListener onAppStartListener, LifecycleManager.AppStartPriority priority) {
      Intrinsics.checkNotNullParameter(onAppStartListener, "onAppStartListener");
      // Priority.getValue maps the priority to a number that must lie in the closed range 0..1.
      // Both 0 and 1 are accepted, while 1.5 throws.
      double value = Double.valueOf(Priority.getValue(priority));
      boolean inRange;
      if (value >= 0.0D && value <= 1.0D) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (inRange) {
         HashSet<Pair<LifecycleManager.OnAppStartListener, LifecycleManager.AppStartPriority>> listeners = this.appStartListeners;
         // Each call stores a freshly created wrapper. Whether a repeated registration collapses
         // into one set entry depends on the wrapper's equals.
         OnAppStartListenerWrapper wrapper = new OnAppStartListenerWrapper(onAppStartListener);
         Pair entry = new Pair<>(wrapper, priority);
         listeners.add(entry);
      } else {
         String message = "Priority has to be between 0 and 1".toString();
         throw new IllegalArgumentException(message);
      }
   }

   public Context getApplicationContext() {
      Context applicationContext = this.application.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
      return applicationContext;
   }

   public LifecycleManager.PreferenceStore createPreferenceStore(String key, Long firstLong, Integer count, Long secondLong) {
      Intrinsics.checkNotNullParameter(key, "key");
      Context context = this.application;
      Intrinsics.checkNotNullParameter(context, "<this>");
      // Every store shares one private preferences file named lifecycle-lib-android; the given key
      // and values are handed to PreferenceStoreImpl.
      SharedPreferences sharedPreferences = context.getSharedPreferences("lifecycle-lib-android", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"li\u2026d\", Context.MODE_PRIVATE)");
      return new PreferenceStoreImpl(sharedPreferences, key, firstLong, count, secondLong);
   }

   /**
    * Returns the newest live FragmentActivity, since the list keeps creation order; null when
    * there is none.
    */
   public FragmentActivity getCurrentActivity() {
      LinkedList<WeakReference<Activity>> references = this.activityReferences;
      ArrayList<FragmentActivity> activities = new ArrayList<>();
      Iterator<WeakReference<Activity>> iterator = references.iterator();

      while(iterator.hasNext()) {
         Object referenced = iterator.next().get();
         FragmentActivity activity;
         // Cleared references and plain Activities yield null here and are skipped. For example,
         // [A: FragmentActivity, B: plain Activity, cleared] returns A.
         if (referenced instanceof FragmentActivity) {
            activity = (FragmentActivity)referenced;
         } else {
            activity = null;
         }

         if (activity != null) {
            activities.add(activity);
         }
      }

      return activities.isEmpty() ? null : activities.get(activities.size() - 1);
   }

   public LifecycleOwner getProcessLifecycleOwner() {
      ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
      Intrinsics.checkNotNullExpressionValue(processLifecycleOwner, "get()");
      return processLifecycleOwner;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      LinkedList<WeakReference<Activity>> references = this.activityReferences;
      WeakReference<Activity> reference = new WeakReference<>(activity);
      // Every activity is recorded, but only FragmentActivity instances reach the created
      // listeners.
      references.add(reference);
      FragmentActivity fragmentActivity;
      if (activity instanceof FragmentActivity) {
         fragmentActivity = (FragmentActivity)activity;
      } else {
         fragmentActivity = null;
      }

      if (fragmentActivity != null) {
         Iterator<LifecycleManager.OnActivityCreatedListener> iterator = this.activityCreatedListeners.iterator();

         while(iterator.hasNext()) {
            LifecycleManager.OnActivityCreatedListener listener = iterator.next();
            FragmentActivity createdActivity = fragmentActivity;
            // Listeners run synchronously inside the platform callback, in HashSet iteration
            // order, which is unspecified.
            listener.onActivityCreated(createdActivity);
         }

      }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // Removes the entry for this activity plus any cleared references, which keeps the list from
      // growing.
      MutableCollectionsKt.removeAll(this.activityReferences, new ActivityReferenceFilter(activity));
   }

   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      AppStartRequest pending = this.pendingAppStart;
      String message;
      // A pending start blocks a new one only while its activity is still the current activity.
      // With a different current activity, the pending start is dropped and a new start proceeds.
      if (pending != null && Intrinsics.areEqual(pending.activity, this.getCurrentActivity())) {
         message = ArraysKt.joinToString$default(new Object[]{"Not calling app start - previous app start not finished"}, " ", null, null, 0, null, null, 62);
      } else {
         // Stays null unless some listener returns a result other than NoAction.
         Triple handled = null;
         this.pendingAppStart = null;
         if (this.appStartCanceled) {
            this.appStartCanceled = false;
            message = ArraysKt.joinToString$default(new Object[]{"Not calling app start - app start canceled"}, " ", null, null, 0, null, null, 62);
         } else {
            FragmentActivity activity = this.getCurrentActivity();
            if (activity == null) {
               message = ArraysKt.joinToString$default(new Object[]{"Not calling app start - no current activity"}, " ", null, null, 0, null, null, 62);
            } else if (!this.disabledActivityClasses.contains(JvmClassMapping.getKotlinClass(activity.getClass()))) {
               // Sorted copy with the highest priority first; e.g. priorities 0.9, 0.5 and 0.2 are
               // asked in that order.
               Iterable sorted = CollectionsKt.sortedWith(this.appStartListeners, new PriorityComparator<>());
               Iterator iterator = sorted.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     break;
                  }

                  Pair entry = (Pair)iterator.next();
                  // Each listener gets a fresh request for the same activity; only the request of
                  // the listener that acts is kept.
                  AppStartRequest request = new AppStartRequest(activity);
                  LifecycleManager.AppStartResult result = ((LifecycleManager.OnAppStartListener)entry.first).onAppStart(activity, request.state);
                  // Each listener's result is logged, NoAction included.
                  Log.d("halo_lifecycle_lib", ArraysKt.joinToString$default(new Object[]{"executing", entry.first, "with result", result}, " ", null, null, 0, null, null, 62));
                  // The first non-NoAction result ends the loop, so lower-priority listeners are
                  // not asked at all.
                  if (result != LifecycleManager.AppStartResult.NoAction) {
                     handled = new Triple<>(entry.first, result, request);
                     break;
                  }
               }

               // Any other result, or no handler at all, leaves pendingAppStart null and ends the
               // start here.
               if (handled != null && handled.second == LifecycleManager.AppStartResult.DisplayingDataWithPendingResult) {
                  ArrayList listeners = new ArrayList<>(IterablesKt.collectionSizeOrDefault(sorted, 10));
                  Iterator listenerIterator = sorted.iterator();

                  while(listenerIterator.hasNext()) {
                     listeners.add((LifecycleManager.OnAppStartListener)((Pair)listenerIterator.next()).first);
                  }

                  // Position of the handler in the sorted order; the loop below compares each
                  // listener's position with it.
                  int handledIndex = listeners.indexOf(handled.first);
                  // Listeners after the handling one that have a custom priority are kept pending.
                  ArrayList laterCustom = new ArrayList<>();
                  Iterator candidateIterator = sorted.iterator();

                  while(candidateIterator.hasNext()) {
                     Object candidate = candidateIterator.next();
                     Pair candidatePair = (Pair)candidate;
                     ArrayList allListeners = new ArrayList<>(IterablesKt.collectionSizeOrDefault(sorted, 10));
                     Iterator allIterator = sorted.iterator();

                     while(allIterator.hasNext()) {
                        allListeners.add((LifecycleManager.OnAppStartListener)((Pair)allIterator.next()).first);
                     }

                     // Example: with sorted listeners 0.9, 0.5 (the handler), a Custom 0.3 and a
                     // non-custom 0.2, the pending list holds only the 0.3 listener.
                     if ((allListeners.indexOf(candidatePair.first) > handledIndex ? 1 : 0) != 0 && candidatePair.second instanceof LifecycleManager.AppStartPriority.Custom) {
                        laterCustom.add(candidate);
                     }
                  }

                  Iterator pendingIterator = laterCustom.iterator();

                  ArrayList pendingListeners;
                  for(pendingListeners = new ArrayList<>(IterablesKt.collectionSizeOrDefault(laterCustom, 10)); pendingIterator.hasNext(); ) {
                     pendingListeners.add((LifecycleManager.OnAppStartListener)((Pair)pendingIterator.next()).first);
                  }

                  AppStartRequest startedRequest = (AppStartRequest)handled.third;
                  final class ClearPendingAppStart extends Lambda implements Function0 {
                     public ClearPendingAppStart() {
                        super(0);
                     }

                     @Override
                     public Object invoke() {
                        // Clearing the pending start means the next onStart is no longer blocked
                        // by it.
                        LifecycleManagerImpl.this.pendingAppStart = null;
                        new Date();
                        return Unit.INSTANCE;
                     }
                  }
                  ClearPendingAppStart onFinished = new ClearPendingAppStart();
                  Objects.requireNonNull(startedRequest);
                  startedRequest.onFinished = onFinished;
                  // The request gets its own copy of the queued listeners before start() runs.
                  startedRequest.pending = new ArrayList<>(pendingListeners);
                  startedRequest.start();
                  // Stored so the next onStart can see whether this start is still in progress.
                  this.pendingAppStart = startedRequest;
               } else {
                  new Date();
               }

               return;
            } else {
               StringBuilder disabledMessage = new StringBuilder();
               disabledMessage.append("Not calling app start - activity (");
               disabledMessage.append(activity);
               disabledMessage.append(") disabled from app start");
               message = ArraysKt.joinToString$default(new Object[]{disabledMessage.toString()}, " ", null, null, 0, null, null, 62);
            }
         }
      }

      // Only the skip paths reach this log; a start that ran its listeners has already returned.
      Log.d("halo_lifecycle_lib", message);
   }
}
