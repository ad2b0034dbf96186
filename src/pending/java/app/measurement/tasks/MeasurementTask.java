/*
 * One Runnable class carries many small jobs. The constructor fixes taskType, and run() switches
 * on it, casting the untyped first and second slots to whatever that branch needs, so a caller
 * must pair each type code with matching arguments or the casts fail. Most branches hand off to
 * the measurement runtime's dispatch holder, connector, preferences or upload queue, and many
 * first check they are on the worker thread. Type 21 runs initializeMeasurement, the long one-time
 * startup that initializes components in a fixed order and then applies consent, startup checks
 * and trigger-URI fetching. Other branches deliver future results to callbacks, drain a task queue
 * in batches, finish API connections and sign-in, handle connection-error resolution, run script
 * in a WebView and report split-install state.
 */
package app.measurement.tasks;

import access.MeasurementAccess;

import adsclient.ClientSettings;

import androidx.lifecycle.V_2;

import apimanager.ActivityHost;
import apimanager.ApiConnection;
import apimanager.ClientKey;
import apimanager.ClientRequest;
import apimanager.ConnectionRegistry;
import app.tasks.ListenerHolder;
import apimanager.PackageAddedReceiver;
import apimanager.ResolutionRequest;
import apimanager.ResolutionResult;
import app.tasks.ServiceTaskRunner;
import apimanager.SignInCoordinator;
import app.tasks.ValueListener;

import availability.ConnectionResult;
import availability.ErrorResolver;
import availability.PackageChecker;

import binder.BinderInterface;
import binder.BinderParcels;
import ads.binder.BinderProxy;
import binder.FlagKey;
import binder.FlagSettings;
import binder.FlagSource;
import binder.LogSink;
import ads.binder.MediationResponseInterface;
import ads.binder.ProxyStub;
import binder.SplitRequest;

import bundles.ListenerBundle;

import checks.AccountAccessor;
import checks.AccountAccessorProxy;
import checks.ErrorStrings;
import checks.Preconditions;
import checks.ServiceConstants;
import checks.SignInResponse;

import app.api.ResultCallback;

import compat.LocationApi26Helper;

import continuation.ErrorHandler;
import continuation.MessageDispatcher;

import app.core5.TileCache;

import coroutines.context.EmptyCoroutineContext;

import coroutines.TaskQueue;

import dispatchers.TaskExecutor;

import dynamic.ObjectWrapper;

import dynamite.AdLogger;
import dynamite.ModuleLoadException;

import fonts.FontCallback;

import functional.ValueConsumer;

import futures.FutureUtils;
import futures.PendingFuture;

import app.core6.TypedHelper;

import jvm.Intrinsics;

import kotlinerrors.CancelledException;

import listeners.ListenerSet;

import mathutil.IntMath;

import measurement.AppConfig;
import measurement.AppIdHelper;
import measurement.AttributeManager;
import measurement.ConfigFlag;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentTask;
import measurement.ConsentType;
import app.measurement.CrashReportingHost;
import measurement.DelayedTask;
import measurement.DiagnosticLogger;
import app.measurement.DispatchHolder;
import measurement.DmaConsent;
import measurement.FirstOpenStore;
import measurement.Flags;
import measurement.IdentityManager;
import measurement.InstallReferrerClient;
import measurement.JobSchedulerInit;
import measurement.LogId;
import app.measurement.MeasurementConnector;
import measurement.MeasurementHelper;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.PendingFlush;
import measurement.PrefChangeListener;
import measurement.PreferenceMonitor;
import measurement.PreferencesHelper;
import measurement.QueuedEvent;
import measurement.ScreenEvent;
import measurement.ScreenService;
import measurement.ServiceHolder;
import app.measurement.SessionController;
import measurement.SessionSnapshot;
import measurement.SessionTask;
import measurement.ThreadTask;
import measurement.TimeGate;
import app.measurement.TimeZoneLocaleInfo;
import measurement.TriggerUri;
import app.measurement.UploadQueue;
import measurement.UploadRelay;

import prefs.StringPreference;

import lanretor.AppMeasurementProvider;

import receivers.TriggerReceiver;

import recreate.LifecycleCallbacks;
import recreate.RecreatorMethods;

import requests.AdRequestManager;

import results.CoroutineUtils;

import app.parcel2.ResolveResult;

import app.render.MeasurementHolder;
import splits.SplitCallback;
import splits.SplitInstallHelper;
import splits.SplitState;

import startup.PreferenceManager;

import app.util2.AppHelper;

import video.VideoHeaderRecord;
import video.VideoHeaderStore;

import web.BooleanCache;
import web.ReferenceHolder;
import web.ScriptWebView;
import web.Subscriber;

import app.worker.TaggedDelegate;

import wrappers.InstantAppChecker;
import wrappers.PackageManagerWrappers;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import j$.util.Objects;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;
import android.widget.ProgressBar;

// Runnable whose work is selected by taskType; first and second hold the task's arguments.
public final class MeasurementTask implements Runnable {
   /**
    * Chooses the branch run() executes; it is final, so a task never changes kind, while first and
    * second stay mutable (case 2 replaces first with each next queued runnable).
    */
   public final int taskType;
   /**
    * Argument slots whose runtime types depend on taskType; for example type 21 needs a
    * PreferenceManager in first and a MeasurementRuntime in second, and type 20 needs the referrer
    * service in first and the client in second.
    */
   public Object first;
   public Object second;

   /**
    * Leaves both slots null, so the creator must assign first and second before the task runs or
    * the casts in run() see null.
    */
   public MeasurementTask(final int taskType) {
      this.taskType = taskType;
   }

   /**
    * Runs the script in second on the ScriptWebView in first. Support for evaluateJavascript is
    * probed once per process with an empty function and cached in BooleanCache.evaluateSupported
    * under a class-wide lock, so two first calls never both probe; an IllegalStateException from
    * the probe marks it unsupported for every later call.
    */
   private final void evaluateScript() {
      WebView webview = (ScriptWebView)this.first;
      String script = (String)this.second;
      boolean supported;
      synchronized(BooleanCache.class) {
         if(BooleanCache.evaluateSupported == null) {
            try {
               webview.evaluateJavascript("(function(){})()", null);
               BooleanCache.evaluateSupported = Boolean.TRUE;
            } catch (IllegalStateException e) {
               BooleanCache.evaluateSupported = Boolean.FALSE;
            }
         }
         // Read while still holding the lock, so a thread that didn't probe sees the value stored
         // by the one that did.
         supported = BooleanCache.evaluateSupported;
      }
      if(supported) {
         webview.evaluateJavascript(script, null);
      } else {
         // Fallback path: the "javascript:" prefix makes loadUrl run the script, e.g. script "f()"
         // is loaded as "javascript:f()".
         webview.loadUrl("javascript:".concat(script));
      }
   }

   /**
    * One-time startup of a MeasurementRuntime, run as task type 21. It builds the locale,
    * identity, attribute and connector components, then finishes the helper, preferences, app
    * identity and job scheduler, each of which throws "Can't initialize twice" if reached again
    * and increments runtime.initializedComponents. After logging and marking the runtime
    * initialized it applies storage and DMA consent, TCF listening, first-open time, the upload
    * startup path and trigger fetching, and sets preferences.launchedFlag only at the very end.
    */
   private final void initializeMeasurement() {
      MeasurementRuntime runtime = (MeasurementRuntime)this.second;
      CrashReportingHost scheduler = runtime.scheduler;
      // The scheduler must exist and this must be its worker thread; every component set up below
      // assumes that thread.
      MeasurementRuntime.checkInitialized(scheduler);
      scheduler.checkOnWorkerThread();
      // Each new component is initialized before it is stored on the runtime, so the runtime only
      // ever points to a ready component.
      TimeZoneLocaleInfo localeInfo = new TimeZoneLocaleInfo(runtime);
      localeInfo.initializeComponent();
      runtime.localeInfo = localeInfo;
      PreferenceManager params = (PreferenceManager)this.first;
      // The dynamite version from the startup parameters is kept on the identity, with lastRefresh
      // and currentId reset before initialize().
      long dynamiteVersion = params.version;
      IdentityManager identity = new IdentityManager(runtime);
      identity.lastRefresh = 0L;
      identity.currentId = null;
      identity.dynamiteVersion = dynamiteVersion;
      identity.initialize();
      runtime.identity = identity;
      AttributeManager attributes = new AttributeManager(runtime);
      attributes.initialize();
      runtime.attributes = attributes;
      MeasurementConnector connector = new MeasurementConnector(runtime);
      connector.initialize();
      runtime.connector = connector;
      MeasurementHelper helper = runtime.helper;
      if(helper.initialized) {
         // Guarded by the helper's own initialized flag, so running this task twice on one runtime
         // fails here before the helper, preferences or identity are touched again.
         throw new IllegalStateException("Can't initialize twice");
      }
      helper.checkOnWorkerThread();
      // Seed for the helper's random ids. A zero from SecureRandom is treated as unusable and
      // drawn once more; if the second draw is also zero only a warning is logged and the value is
      // stored as drawn.
      Random random = new SecureRandom();
      long randomSeed = random.nextLong();
      if(randomSeed == 0L) {
         randomSeed = random.nextLong();
         if(randomSeed == 0L) {
            helper.getLogger().serviceWarning.log("Utils falling back to Random for random id");
         }
      }
      helper.randomSeed.set(randomSeed);
      ((MeasurementRuntime)helper.runtime).initializedComponents.incrementAndGet();
      helper.initialized = true;
      PreferencesHelper preferences = runtime.preferences;
      if(preferences.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      // Opens the measurement SharedPreferences file in private mode (0); every later preferences
      // access in this method reads this file.
      preferences.prefs = ((MeasurementRuntime)preferences.runtime).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
      // has_been_opened is read before it is written, so hasBeenOpened is false only on the first
      // launch that reaches this line; apply() writes in the background and doesn't block the
      // worker thread.
      preferences.hasBeenOpened = preferences.prefs.getBoolean("has_been_opened", false);
      if(!preferences.hasBeenOpened) {
         SharedPreferences.Editor editor = preferences.prefs.edit();
         editor.putBoolean("has_been_opened", true);
         editor.apply();
      }
      // Negative flag values are clamped to 0 before the health monitor is built, e.g. -5 becomes
      // 0 while 3600 stays 3600.
      long monitorInterval = Math.max(0L, ((Long)Flags.monitorInterval.get(null)).longValue());
      preferences.healthMonitor = new PreferenceMonitor(preferences, monitorInterval);
      ((MeasurementRuntime)preferences.runtime).initializedComponents.incrementAndGet();
      preferences.initialized = true;
      IdentityManager appIdentity = runtime.identity;
      if(appIdentity.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      MeasurementRuntime identityRuntime = (MeasurementRuntime)appIdentity.runtime;
      Context context = identityRuntime.context;
      String resourcePackage = identityRuntime.resourcePackage;
      String packageName = context.getPackageName();
      Context appContext = identityRuntime.context;
      PackageManager packageManager = appContext.getPackageManager();
      // Defaults kept when PackageManager is missing or a lookup fails: installer "unknown",
      // version name "Unknown", versionCode Integer.MIN_VALUE.
      String emptyAppId = "";
      String installer = "unknown";
      String versionName = "Unknown";
      int versionCode = Integer.MIN_VALUE;
      String appName;
      // Without a PackageManager no lookups are attempted, every app field keeps its default and
      // only an error naming the package is logged.
      if(packageManager == null) {
         DiagnosticLogger identityLogger = appIdentity.getLogger();
         LogId logId = DiagnosticLogger.formatId(packageName);
         identityLogger.error.log(logId, "PackageManager is null, app identity information might be inaccurate. appId");
         installer = "unknown";
         versionName = "Unknown";
         appName = "Unknown";
         versionCode = Integer.MIN_VALUE;
      } else {
         try {
            // If this throws, the caught IllegalArgumentException is logged and installer keeps
            // "unknown".
            installer = packageManager.getInstallerPackageName(packageName);
         } catch (IllegalArgumentException e) {
            DiagnosticLogger identityLogger = appIdentity.getLogger();
            LogId logId = DiagnosticLogger.formatId(packageName);
            identityLogger.error.log(logId, "Error retrieving app installer package name. appId");
         }
         // A null installer is stored as "manual_install" and the com.android.vending installer as
         // an empty string; any other installer name passes through unchanged.
         if(installer == null) {
            installer = "manual_install";
         } else if("com.android.vending".equals(installer)) {
            installer = "";
         }
         appName = "Unknown";
         try {
            // Label, version name and version code all come from the same PackageInfo, and an
            // empty label falls back to "Unknown". On NameNotFoundException the version name keeps
            // its default while versionCode is set back to Integer.MIN_VALUE.
            PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
            if(packageInfo != null) {
               CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
               if(!TextUtils.isEmpty(applicationLabel)) {
                  appName = applicationLabel.toString();
               } else {
                  appName = "Unknown";
               }
               versionName = packageInfo.versionName;
               versionCode = packageInfo.versionCode;
            } else {
               appName = "Unknown";
            }
         } catch (PackageManager.NameNotFoundException e) {
            DiagnosticLogger identityLogger = appIdentity.getLogger();
            LogId logId = DiagnosticLogger.formatId(packageName);
            identityLogger.error.log(logId, appName, "Error retrieving package info. appId, appName");
            versionCode = Integer.MIN_VALUE;
         }
      }
      appIdentity.packageName = packageName;
      appIdentity.installerPackage = installer;
      appIdentity.versionName = versionName;
      appIdentity.versionCode = versionCode;
      appIdentity.appName = appName;
      appIdentity.installTimestamp = 0L;
      String providedAppId = identityRuntime.providedAppId;
      // A caller-supplied app id counts only when origin is "am"; e.g. providedAppId "x" with
      // origin "am" puts "x" in admobAppId before the resources are read.
      boolean fromAds = !TextUtils.isEmpty(providedAppId) && "am".equals(identityRuntime.origin);
      // State 0 means collection is enabled; states 1 to 8 each log their own reason at verbose,
      // info or warning level, and any other value is also reported as an internal error.
      // collectionEnabled is derived from the state afterwards, so only state 0 enables the
      // enabled-app log below.
      int collectionState = identityRuntime.getCollectionState();
      switch(collectionState) {
      case 0:
         appIdentity.getLogger().verbose.log("App measurement collection enabled");
         break;
      case 1:
         appIdentity.getLogger().info.log("App measurement deactivated via the manifest");
         break;
      case 2:
         appIdentity.getLogger().verbose.log("App measurement deactivated via the init parameters");
         break;
      case 3:
         appIdentity.getLogger().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
         break;
      case 4:
         appIdentity.getLogger().info.log("App measurement disabled via the manifest");
         break;
      case 5:
         appIdentity.getLogger().verbose.log("App measurement disabled via the init parameters");
         break;
      case 6:
         appIdentity.getLogger().warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
         break;
      case 7:
         appIdentity.getLogger().info.log("App measurement disabled via the global data collection setting");
         break;
      case 8:
         appIdentity.getLogger().info.log("App measurement disabled due to denied storage consent");
         break;
      default:
         appIdentity.getLogger().info.log("App measurement disabled");
         appIdentity.getLogger().internalError.log("Invalid scion state in identity");
         break;
      }
      boolean collectionEnabled = collectionState == 0;
      // Both ids start empty, so a failed resource lookup leaves empty strings rather than values
      // from an earlier run.
      appIdentity.googleAppId = "";
      appIdentity.admobAppId = "";
      if(fromAds) {
         appIdentity.admobAppId = providedAppId;
      }
      List<String> safelisted = null;
      try {
         Preconditions.checkNotNull(appContext);
         Resources resources = appContext.getResources();
         // google_app_id is looked up as a string resource in resourcePackage, or in the package
         // AppIdHelper derives from the context when resourcePackage is empty; an identifier of 0
         // means no such resource, giving a null id.
         int identifier = resources.getIdentifier("google_app_id", "string", !TextUtils.isEmpty(resourcePackage) ? resourcePackage : AppIdHelper.getResourcePackage(appContext));
         String googleAppId;
         if(identifier != 0) {
            try {
               googleAppId = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
               googleAppId = null;
            }
         } else {
            googleAppId = null;
         }
         appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
         // admob_app_id is read from resources only when a google_app_id was found, and then
         // replaces any id taken from providedAppId, even with null when that resource is missing.
         if(!TextUtils.isEmpty(googleAppId)) {
            Preconditions.checkNotNull(appContext);
            Resources admobResources = appContext.getResources();
            int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(resourcePackage) ? AppIdHelper.getResourcePackage(appContext) : resourcePackage);
            String admobAppId;
            if(admobIdentifier != 0) {
               try {
                  admobAppId = admobResources.getString(admobIdentifier);
               } catch (Resources.NotFoundException e) {
                  admobAppId = null;
               }
            } else {
               admobAppId = null;
            }
            appIdentity.admobAppId = admobAppId;
         }
         if(collectionEnabled) {
            appIdentity.getLogger().verbose.log(appIdentity.packageName, TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.admobAppId : appIdentity.googleAppId, "App measurement enabled for app package, google app id");
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException anywhere in the lookup is logged with the package name; the
         // ids keep whatever values were assigned before it was thrown.
         DiagnosticLogger identityLogger = appIdentity.getLogger();
         LogId logId = DiagnosticLogger.formatId(packageName);
         identityLogger.error.log(logId, e, "Fetching Google App Id failed with exception. appId");
      }
      // The safelist is a string-array resource whose id is stored under the manifest metadata key
      // analytics.safelisted_events; a null metadata bundle, a missing key or a missing array all
      // leave the list null.
      appIdentity.safelistedEvents = null;
      AppConfig identityConfig = identityRuntime.config;
      Preconditions.checkNotEmpty("analytics.safelisted_events");
      BaseBundle metadata = identityConfig.getMetadata();
      Integer safelistResource;
      if(metadata == null) {
         identityConfig.getLogger().error.log("Failed to load metadata: Metadata bundle is null");
         safelistResource = null;
      } else if(metadata.containsKey("analytics.safelisted_events")) {
         safelistResource = metadata.getInt("analytics.safelisted_events");
      } else {
         safelistResource = null;
      }
      if(safelistResource != null) {
         try {
            String[] stringArray = ((MeasurementRuntime)identityConfig.runtime).context.getResources().getStringArray(safelistResource);
            if(stringArray != null) {
               safelisted = Arrays.asList(stringArray);
            }
         } catch (Resources.NotFoundException e) {
            identityConfig.getLogger().error.log(e, "Failed to load string array from metadata: resource not found");
         }
      }
      // The list is only kept when it is non-empty and every name is valid.
      safelistCheck: {
         if(safelisted != null) {
            if(safelisted.isEmpty()) {
               appIdentity.getLogger().warning.log("Safelisted event list is empty. Ignoring");
               break safelistCheck;
            }
            Iterator iterator = safelisted.iterator();
            while(iterator.hasNext()) {
               String eventName = (String)iterator.next();
               // The first name that checkEventName rejects stops the check and leaves
               // safelistedEvents null; a null list skips the check and is assigned as null.
               if(!appIdentity.getHelper().checkEventName("safelisted event", eventName)) {
                  break safelistCheck;
               }
            }
         }
         appIdentity.safelistedEvents = safelisted;
      }
      // Without a PackageManager the app is recorded as not an instant app (0); otherwise
      // InstantAppChecker decides between 1 and 0.
      if(packageManager != null) {
         appIdentity.instantApp = InstantAppChecker.isInstantApp(appContext) ? 1 : 0;
      } else {
         appIdentity.instantApp = 0;
      }
      ((MeasurementRuntime)appIdentity.runtime).initializedComponents.incrementAndGet();
      appIdentity.initialized = true;
      JobSchedulerInit jobSchedulerInit = new JobSchedulerInit(runtime);
      jobSchedulerInit.initialize();
      runtime.jobScheduler = jobSchedulerInit;
      if(jobSchedulerInit.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      }
      // The system JobScheduler is fetched by its service name "jobscheduler" and kept on the
      // component for later scheduling.
      jobSchedulerInit.jobScheduler = (JobScheduler)((MeasurementRuntime)jobSchedulerInit.runtime).context.getSystemService("jobscheduler");
      ((MeasurementRuntime)jobSchedulerInit.runtime).initializedComponents.incrementAndGet();
      jobSchedulerInit.initialized = true;
      DiagnosticLogger logger = runtime.logger;
      MeasurementRuntime.checkInitialized(logger);
      Long clientVersion = 114010L;
      LogSink infoLog = logger.info;
      infoLog.log(clientVersion, "App measurement initialized, version");
      MeasurementRuntime.checkInitialized(logger);
      infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
      String appPackage = identity.getAppPackage();
      // Debug-mode hints are printed only when the caller supplied no app id; helper.isDebugApp,
      // given the package and config.debugAppProperty, picks which of the two hints to log.
      boolean noProvidedAppId = TextUtils.isEmpty(runtime.providedAppId);
      AppConfig config = runtime.config;
      if(noProvidedAppId) {
         if(helper.isDebugApp(appPackage, config.debugAppProperty)) {
            MeasurementRuntime.checkInitialized(logger);
            infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
         } else {
            MeasurementRuntime.checkInitialized(logger);
            infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appPackage);
         }
      }
      MeasurementRuntime.checkInitialized(logger);
      logger.debug.log("Debug-level message logging enabled");
      // A mismatch between expected and counted components is only logged as an error; startup
      // continues and the runtime is still marked initialized.
      int expectedComponents = runtime.expectedComponents;
      AtomicInteger initializedComponents = runtime.initializedComponents;
      if(expectedComponents != initializedComponents.get()) {
         MeasurementRuntime.checkInitialized(logger);
         Integer expectedCount = runtime.expectedComponents;
         Integer initializedCount = initializedComponents.get();
         logger.error.log(expectedCount, initializedCount, "Not all components initialized");
      }
      runtime.initialized = true;
      // Init parameters may be null; every consent step that reads initParams.g checks for null
      // first.
      b0_2 initParams = (b0_2)params.initParams;
      CrashReportingHost workerHost = runtime.scheduler;
      MeasurementRuntime.checkInitialized(workerHost);
      workerHost.checkOnWorkerThread();
      ConfigFlag batchingFlag = Flags.batchingEnabled;
      boolean batching;
      // Batching needs both the batching flag and an upload mode of 2 from the upload scheduler;
      // batching then decides the receiver registration and the scheduled upload below.
      if(config.isEnabled(null, batchingFlag) && runtime.getUploadScheduler().getUploadMode() == 2) {
         batching = true;
      } else {
         batching = false;
      }
      K3_2.a();
      // The labeled blocks encode the receiver rule: register when trigger URIs are enabled and
      // the helper reports support level 1, otherwise register only when batching is on, and skip
      // registration in every other case.
      receiverRegistration: {
         registerReceiver: {
            if(config.isEnabled(null, Flags.triggerUrisEnabled)) {
               MeasurementRuntime.checkPresent(helper);
               helper.checkOnWorkerThread();
               if(helper.getTriggerSupportLevel() == 1L) {
                  break registerReceiver;
               }
            }
            if(!batching) {
               break receiverRegistration;
            }
         }
         MeasurementRuntime.checkPresent(helper);
         helper.checkOnWorkerThread();
         // TRIGGERS_AVAILABLE is always listened for; BATCHES_AVAILABLE is added whenever the
         // batching flag is on, even if trigger support alone caused the registration.
         IntentFilter filter = new IntentFilter();
         filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
         MeasurementRuntime helperRuntime = (MeasurementRuntime)helper.runtime;
         if(helperRuntime.config.isEnabled(null, batchingFlag)) {
            filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
         }
         TriggerReceiver receiver = new TriggerReceiver(2, helperRuntime);
         // Registration goes through an API 33 helper, an API 26 helper or the plain four-argument
         // registerReceiver call, chosen by SDK level.
         int sdk = Build.VERSION.SDK_INT;
         Context receiverContext = helperRuntime.context;
         if(sdk >= 33) {
            LocationApi26Helper.registerReceiverApi33(receiverContext, receiver, filter);
         } else if(sdk >= 26) {
            LocationApi26Helper.registerReceiverApi26(receiverContext, receiver, filter);
         } else {
            receiverContext.registerReceiver(receiver, filter, null, null);
         }
         helper.getLogger().debug.log("Registered app receiver");
      }
      // With batching on, an upload is scheduled after the delay held in Flags.uploadDelay.
      if(batching) {
         runtime.getUploadScheduler().scheduleUpload((Long)Flags.uploadDelay.get(null));
      }
      MeasurementRuntime.checkPresent(preferences);
      // Stored consent is the baseline that restoreConsent receives unless a default consent
      // chosen below replaces it.
      ConsentSettings storedConsent = preferences.getConsentSettings();
      ConsentStatus adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
      ConsentStatus analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
      ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
      ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
      DispatchHolder dispatch = runtime.dispatch;
      ConsentSettings defaultConsent;
      consentSelection: {
         // Manifest defaults at source -10 become defaultConsent when either storage default is
         // set and -10 has precedence over the stored consent_source (100 when absent). Otherwise,
         // with a google app id and a stored source of 0, 10, 30 or 40, an empty source -10
         // setting is applied without becoming the default; without a google app id, init params
         // whose bundle has precedence at source 30 and any status other than UNINITIALIZED supply
         // the default.
         if(adStorageDefault == uninitialized && analyticsStorageDefault == uninitialized || !ConsentSettings.hasPrecedence(-10, preferences.getPrefs().getInt("consent_source", 100))) {
            noDefaultConsent: {
               if(!TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId())) {
                  int source = storedConsent.source;
                  if(source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                     MeasurementRuntime.checkActive(dispatch);
                     dispatch.applyConsent(new ConsentSettings(-10), false);
                     break noDefaultConsent;
                  }
               }
               if(TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initParams != null) {
                  Bundle paramsBundle = initParams.g;
                  if(paramsBundle != null && ConsentSettings.hasPrecedence(30, preferences.getPrefs().getInt("consent_source", 100))) {
                     defaultConsent = ConsentSettings.fromBundle(30, paramsBundle);
                     // Scans for a status other than UNINITIALIZED: finding one breaks out with
                     // defaultConsent set, while using up the iterator leaves defaultConsent null.
                     Iterator iterator = defaultConsent.statuses.values().iterator();
                     do {
                        if(!iterator.hasNext()) {
                           break noDefaultConsent;
                        }
                     } while((ConsentStatus)iterator.next() == uninitialized);
                     break consentSelection;
                  }
               }
            }
            defaultConsent = null;
         } else {
            EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorageDefault);
            map.put(analyticsStorage, analyticsStorageDefault);
            defaultConsent = new ConsentSettings(map, -10);
         }
      }
      // A chosen default is applied as a default and also replaces storedConsent, so
      // restoreConsent sees the default rather than the stored settings.
      if(defaultConsent != null) {
         MeasurementRuntime.checkActive(dispatch);
         dispatch.applyConsent(defaultConsent, true);
         storedConsent = defaultConsent;
      }
      MeasurementRuntime.checkActive(dispatch);
      dispatch.restoreConsent(storedConsent);
      preferences.checkOnWorkerThread();
      // The DMA source comes from the stored dma_consent_settings string, passed as null to
      // DmaConsent.fromString when nothing is stored.
      int dmaSource = DmaConsent.fromString(preferences.getPrefs().getString("dma_consent_settings", null)).source;
      // The ad personalization default from the manifest is only logged here; it is not applied as
      // consent.
      ConsentStatus personalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
      if(personalizationDefault != uninitialized) {
         MeasurementRuntime.checkInitialized(logger);
         logger.verbose.log(personalizationDefault, "Default ad personalization consent from Manifest");
      }
      ConsentStatus adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
      MeasurementRuntime dispatchRuntime = (MeasurementRuntime)dispatch.runtime;
      // DMA consent takes one of three paths: a manifest ad_user_data default applied at source
      // -10 when it has precedence over the stored source; else, with a google app id and a stored
      // source of 0 or 30, an empty source -10 DMA consent; else, without a google app id, consent
      // and the allow_personalized_ads property read from the init params bundle.
      if(adUserDataDefault != uninitialized && ConsentSettings.hasPrecedence(-10, dmaSource)) {
         MeasurementRuntime.checkActive(dispatch);
         EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
         map.put(ConsentType.AD_USER_DATA, adUserDataDefault);
         dispatch.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
      } else if(!TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && (dmaSource == 0 || dmaSource == 30)) {
         MeasurementRuntime.checkActive(dispatch);
         dispatch.applyDmaConsent(new DmaConsent((Boolean)null, -10, (Boolean)null, (String)null), true);
      } else {
         bundleDmaConsent: {
            if(TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initParams != null) {
               Bundle paramsBundle = initParams.g;
               if(paramsBundle != null && ConsentSettings.hasPrecedence(30, dmaSource)) {
                  DmaConsent bundleConsent = DmaConsent.fromBundle(30, paramsBundle);
                  Iterator iterator = bundleConsent.statuses.values().iterator();
                  do {
                     if(!iterator.hasNext()) {
                        break bundleDmaConsent;
                     }
                  } while((ConsentStatus)iterator.next() == uninitialized);
                  MeasurementRuntime.checkActive(dispatch);
                  dispatch.applyDmaConsent(bundleConsent, true);
               }
            }
         }
         // The allow_personalized_ads user property is written only while
         // preferences.adPersonalization is still null, using the init params' origin and the
         // current wall-clock time.
         if(TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId()) && initParams != null) {
            Bundle paramsBundle = initParams.g;
            if(paramsBundle != null && preferences.adPersonalization.get() == null) {
               Boolean personalization = DmaConsent.getPersonalization(paramsBundle);
               if(personalization != null) {
                  MeasurementRuntime.checkActive(dispatch);
                  String personalizationValue = personalization.toString();
                  long currentTimeMillis = System.currentTimeMillis();
                  dispatch.setUserProperty(initParams.e, "allow_personalized_ads", personalizationValue, false, currentTimeMillis);
               }
            }
         }
      }
      // TCF handling stays on unless the metadata explicitly sets
      // google_analytics_tcf_data_enabled to false; a missing value counts as enabled.
      Boolean tcfEnabled = config.getBooleanMetadata("google_analytics_tcf_data_enabled");
      if(tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
         MeasurementRuntime.checkInitialized(logger);
         logger.debug.log("TCF client enabled.");
         MeasurementRuntime.checkActive(dispatch);
         dispatch.checkOnWorkerThread();
         dispatch.getLogger().debug.log("Register tcfPrefChangeListener.");
         // The listener and its DelayedTask are created only once per dispatch holder.
         // SharedPreferences keeps change listeners weakly, so storing it in dispatch.tcfListener
         // is what keeps it alive after registration.
         if(dispatch.tcfListener == null) {
            dispatch.tcfTask = new DelayedTask(dispatch, dispatchRuntime, 2);
            PrefChangeListener listener = new PrefChangeListener();
            listener.owner = dispatch;
            dispatch.tcfListener = listener;
         }
         dispatch.getPreferences().getDefaultPrefs().registerOnSharedPreferenceChangeListener(dispatch.tcfListener);
         MeasurementRuntime.checkActive(dispatch);
         dispatch.updateTcfData();
      }
      // First-open time is written only when none is stored (0), using the runtime's creationTime
      // rather than the current clock.
      FirstOpenStore firstOpen = preferences.firstOpen;
      long firstOpenTime = firstOpen.get();
      long creationTime = runtime.creationTime;
      if(firstOpenTime == 0L) {
         MeasurementRuntime.checkInitialized(logger);
         Long persistedTime = creationTime;
         logger.verbose.log(persistedTime, "Persisting first open");
         firstOpen.set(creationTime);
      }
      MeasurementRuntime.checkActive(dispatch);
      TimeGate timeGate = dispatch.timeGate;
      // An enabled time gate that has expired clears the stored pendingIdentifier.
      if(timeGate.isEnabled() && timeGate.hasExpired()) {
         PreferencesHelper gatePreferences = timeGate.runtime.preferences;
         MeasurementRuntime.checkPresent(gatePreferences);
         gatePreferences.pendingIdentifier.set(null);
      }
      startup: {
         // When uploading isn't possible, nothing is started; if the runtime is enabled the cause
         // is logged: missing INTERNET or ACCESS_NETWORK_STATE permission and, for apps that are
         // neither instant nor package side, a disabled receiver or service.
         if(!runtime.isUploadPossible()) {
            if(runtime.isEnabled()) {
               MeasurementRuntime.checkPresent(helper);
               if(!helper.hasPermission("android.permission.INTERNET")) {
                  MeasurementRuntime.checkInitialized(logger);
                  logger.error.log("App is missing INTERNET permission");
               }
               if(!helper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                  MeasurementRuntime.checkInitialized(logger);
                  logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
               }
               Context runtimeContext = runtime.context;
               if(!PackageManagerWrappers.of(runtimeContext).isCallerInstantApp() && !config.isPackageSide()) {
                  if(!MeasurementHelper.isReceiverEnabled(runtimeContext)) {
                     MeasurementRuntime.checkInitialized(logger);
                     logger.error.log("AppMeasurementReceiver not registered/enabled");
                  }
                  if(!MeasurementHelper.isServiceEnabled(runtimeContext)) {
                     MeasurementRuntime.checkInitialized(logger);
                     logger.error.log("AppMeasurementService not registered/enabled");
                  }
               }
               MeasurementRuntime.checkInitialized(logger);
               logger.error.log("Uploading is not possible. App measurement disabled");
            }
         } else {
            // The app-id block runs when a google app id exists or, failing that, an admob app id
            // exists; with neither it is skipped.
            boolean noGoogleAppId = TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId());
            StringPreference appInstanceId = preferences.appInstanceId;
            appIdCheck: {
               if(noGoogleAppId) {
                  IdentityManager current = runtime.getIdentity();
                  current.ensureInitialized();
                  if(TextUtils.isEmpty(current.admobAppId)) {
                     break appIdCheck;
                  }
               }
               runtime.verifyInitialized();
               String googleAppId = runtime.getIdentity().getGoogleAppId();
               preferences.checkOnWorkerThread();
               String storedGmpAppId = preferences.getPrefs().getString("gmp_app_id", null);
               IdentityManager current = runtime.getIdentity();
               current.ensureInitialized();
               String admobAppId = current.admobAppId;
               preferences.checkOnWorkerThread();
               // When appIdChanged reports that the current ids differ from the stored gmp_app_id
               // and admob_app_id, all preferences are cleared except measurement_enabled, which
               // is read first and written back; local analytics data is reset, the connector
               // disconnected and its service data cleared, first open reset to creationTime and
               // the app instance id dropped.
               if(MeasurementHelper.appIdChanged(googleAppId, storedGmpAppId, admobAppId, preferences.getPrefs().getString("admob_app_id", null))) {
                  MeasurementRuntime.checkInitialized(logger);
                  logger.info.log("Rechecking which service to use due to a GMP App Id change");
                  preferences.checkOnWorkerThread();
                  preferences.checkOnWorkerThread();
                  Boolean measurementEnabled;
                  if(preferences.getPrefs().contains("measurement_enabled")) {
                     measurementEnabled = preferences.getPrefs().getBoolean("measurement_enabled", true);
                  } else {
                     measurementEnabled = null;
                  }
                  SharedPreferences.Editor editor = preferences.getPrefs().edit();
                  editor.clear();
                  editor.apply();
                  if(measurementEnabled != null) {
                     preferences.checkOnWorkerThread();
                     SharedPreferences.Editor enabledEditor = preferences.getPrefs().edit();
                     enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                     enabledEditor.apply();
                  }
                  runtime.getLocalStore().resetAnalyticsData();
                  runtime.connector.disconnect();
                  runtime.connector.clearServiceData();
                  firstOpen.set(creationTime);
                  appInstanceId.set(null);
               }
               // The current ids are stored afterwards, so the next start compares against them
               // and a reset happens only once per change.
               String newGmpAppId = runtime.getIdentity().getGoogleAppId();
               preferences.checkOnWorkerThread();
               SharedPreferences.Editor gmpEditor = preferences.getPrefs().edit();
               gmpEditor.putString("gmp_app_id", newGmpAppId);
               gmpEditor.apply();
               IdentityManager latest = runtime.getIdentity();
               latest.ensureInitialized();
               String newAdmobAppId = latest.admobAppId;
               preferences.checkOnWorkerThread();
               SharedPreferences.Editor admobEditor = preferences.getPrefs().edit();
               admobEditor.putString("admob_app_id", newAdmobAppId);
               admobEditor.apply();
            }
            // Without analytics storage consent the app instance id is cleared before it is handed
            // to dispatch, so dispatch then caches null.
            if(!preferences.getConsentSettings().isGranted(analyticsStorage)) {
               appInstanceId.set(null);
            }
            MeasurementRuntime.checkActive(dispatch);
            dispatch.setCachedAppInstanceId(appInstanceId.get());
            MeasurementRuntime.checkPresent(helper);
            // Loading the remote config class by name tests whether it is present; when it isn't,
            // any stored feature rollouts are dropped with a warning.
            try {
               ((MeasurementRuntime)helper.runtime).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
               StringPreference featureRollouts = preferences.featureRollouts;
               if(!TextUtils.isEmpty(featureRollouts.get())) {
                  MeasurementRuntime.checkInitialized(logger);
                  logger.serviceWarning.log("Remote config removed with active feature rollouts");
                  featureRollouts.set(null);
               }
            }
            // With neither a google nor an admob app id the rest of startup is skipped, though
            // trigger fetching below still runs.
            if(TextUtils.isEmpty(runtime.getIdentity().getGoogleAppId())) {
               IdentityManager current = runtime.getIdentity();
               current.ensureInitialized();
               if(TextUtils.isEmpty(current.admobAppId)) {
                  break startup;
               }
            }
            boolean enabled = runtime.isEnabled();
            SharedPreferences storedPrefs = preferences.prefs;
            // deferred_analytics_collection is written only while the key is absent (or prefs is
            // null) and collection isn't deactivated by metadata; it stores the inverse of
            // isEnabled, e.g. an enabled runtime stores false.
            if(storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection")) {
               Boolean deactivated = config.getBooleanMetadata("firebase_analytics_collection_deactivated");
               if(!(deactivated != null && deactivated.booleanValue())) {
                  preferences.setDeferredAnalyticsCollection(!enabled);
               }
            }
            if(enabled) {
               MeasurementRuntime.checkActive(dispatch);
               dispatch.startCollection();
            }
            // The session tracker restarts, the app instance id fetch is started with a fresh
            // reference, and a task holding a new session snapshot and the stored default event
            // parameters is queued on the connector after its worker-thread and init checks.
            SessionController sessions = runtime.sessions;
            MeasurementRuntime.checkActive(sessions);
            sessions.tracker.restart();
            runtime.getConnector().fetchAppInstanceId(new AtomicReference<>());
            MeasurementConnector serviceConnector = runtime.getConnector();
            Bundle defaultParameters = preferences.defaultEventParams.getBundle();
            serviceConnector.checkOnWorkerThread();
            serviceConnector.ensureInitialized();
            SessionSnapshot session = serviceConnector.createSession(false);
            serviceConnector.enqueue(new ServiceTaskRunner(serviceConnector, session, defaultParameters, 13));
         }
      }
      K3_2.a();
      // Trigger URIs are fetched only when the flag is on and the helper reports support level 1,
      // the same condition used for receiver registration.
      if(config.isEnabled(null, Flags.triggerUrisEnabled)) {
         MeasurementRuntime.checkPresent(helper);
         helper.checkOnWorkerThread();
         if(helper.getTriggerSupportLevel() == 1L) {
            ConfigFlag fetchDelayFlag = Flags.triggerFetchDelaySeconds;
            if(((Integer)fetchDelayFlag.get(null)).intValue() > 0) {
               // Fetch no earlier than the configured time after boot, with up to 5 s of jitter.
               long fetchAfterBoot = ((Integer)fetchDelayFlag.get(null)).intValue() * 1000L + new Random().nextInt(5000);
               // The delay never drops below 500 ms: a 60 s flag plus 2000 ms of jitter at 30000
               // ms since boot gives 62000 - 30000 = 32000 ms, while at 90000 ms since boot the
               // 500 ms floor applies. Only delays above the floor are logged.
               long delay = Math.max(500L, fetchAfterBoot - SystemClock.elapsedRealtime());
               if(delay > 500L) {
                  MeasurementRuntime.checkInitialized(logger);
                  Long delayMillis = delay;
                  logger.verbose.log(delayMillis, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
               }
               MeasurementRuntime.checkActive(dispatch);
               dispatch.checkOnWorkerThread();
               // The DelayedTask is created once and reused, so later schedule calls go through
               // the same task.
               if(dispatch.triggerTask == null) {
                  dispatch.triggerTask = new DelayedTask(dispatch, dispatchRuntime, 0);
               }
               dispatch.triggerTask.schedule(delay);
            } else {
               // A flag value of 0 or less fetches at once on a new thread instead of waiting.
               MeasurementRuntime.checkActive(dispatch);
               ThreadTask fetchTask = new ThreadTask(0);
               fetchTask.owner = dispatch;
               new Thread(fetchTask).start();
            }
         }
      }
      // The launched flag is set last, so any step above that throws leaves it unset.
      preferences.launchedFlag.set(true);
   }

   @Override
   public final void run() {
      // Each case casts first and second to the types that branch needs; any type code without its
      // own case falls to the default branch, which installs an event interceptor.
      switch(this.taskType) {
      case 0: {
         // Passes a finished future's outcome to the AdRequestManager in second. The future in
         // first must already be done; an ExecutionException is unwrapped to its cause, and
         // runtime exceptions and errors are passed on as the failure.
         AdRequestManager callback = (AdRequestManager)this.second;
         PendingResult future = (PendingResult)this.first;
         try {
            IntMath.getDone(future);
         } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
         } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
         } catch (Error e) {
            callback.onFailure(e);
            return;
         }
         // On success the trigger registration is finished on the dispatch holder: pending flag
         // cleared, backoff reset to 1, the URI logged and the next queued trigger processed.
         DispatchHolder dispatch = (DispatchHolder)callback.target;
         dispatch.checkOnWorkerThread();
         callback.markDone();
         dispatch.triggerPending = false;
         dispatch.triggerBackoff = 1;
         DiagnosticLogger logger = dispatch.getLogger();
         TriggerUri trigger = (TriggerUri)callback.payload;
         logger.debug.log(trigger.uri, "Successfully registered trigger URI");
         dispatch.processTriggerQueue();
         return;
      }
      case 1: {
         // Inserts the VideoHeaderRecord in first into video_http_header_t. The compiled statement
         // is created on first use and reused afterwards with its bindings cleared; any failure,
         // including opening the database, is caught and dropped without a log.
         VideoHeaderStore store = (VideoHeaderStore)this.second;

         try {
            if(store.insertStatement == null) {
               store.insertStatement = store.dbHelper.getWritableDatabase().compileStatement("INSERT INTO video_http_header_t (key,mime,contentLength,flag,extra) VALUES(?,?,?,?,?)");
            } else {
               store.insertStatement.clearBindings();
            }

            // Bind positions 1 to 5 follow the column order in the INSERT: key, mime,
            // contentLength, flag, extra.
            store.insertStatement.bindString(1, ((VideoHeaderRecord)this.first).key);
            store.insertStatement.bindString(2, ((VideoHeaderRecord)this.first).mime);
            store.insertStatement.bindLong(3, ((VideoHeaderRecord)this.first).contentLength);
            store.insertStatement.bindLong(4, ((VideoHeaderRecord)this.first).flag);
            store.insertStatement.bindString(5, ((VideoHeaderRecord)this.first).extra);
            store.insertStatement.executeInsert();
         } catch (Throwable e) {
         }
         return;
      }
      case 2: {
         // Runs up to 16 queued tasks, then hands this worker back to the dispatcher.
         TaskQueue queue;
         // first holds the current task and second the queue, and the next task is polled after
         // each run. An empty queue ends the worker; otherwise after 16 tasks it re-dispatches
         // itself, e.g. 40 queued tasks run as 16, 16 and 8. A throwing task goes to the error
         // handler and doesn't stop the loop.
         int runCount = 0;
         do {
            try {
               ((Runnable)this.first).run();
            } catch (Throwable e) {
               ErrorHandler.handleException(EmptyCoroutineContext.INSTANCE, e);
            }
            queue = (TaskQueue)this.second;
            Runnable next = queue.nextTask();
            if(next == null) {
               return;
            }
            this.first = next;
         } while(++runCount < 16);
         TaskExecutor dispatcher = queue.dispatcher;
         dispatcher.dispatch(queue, this);
         return;
      }
      case 3: {
         // Bridges a finished PendingFuture to a continuation: cancellation cancels it, a value
         // resumes it, and an ExecutionException resumes it with a failure built from its cause. A
         // missing cause throws a CancelledException whose stack trace is sanitized.
         PendingFuture future = (PendingFuture)this.first;
         boolean cancelled = future.isCancelled();
         MessageDispatcher continuation = (MessageDispatcher)this.second;
         if(cancelled) {
            continuation.cancel(null);
         } else {
            try {
               continuation.resumeWith(FutureUtils.getDone(future));
            } catch (ExecutionException e) {
               Throwable cause = e.getCause();
               if(cause == null) {
                  CancelledException missingCause = new CancelledException();
                  Intrinsics.sanitizeStackTrace(missingCause, Intrinsics.class.getName());
                  throw missingCause;
               }
               continuation.resumeWith(CoroutineUtils.createFailure(cause));
            }
         }
         return;
      }
      case 4: {
         // Finishes a client connection; when the registry has no connection for the request's key
         // nothing happens. Error code 0 marks the request ready; a closed client then connects
         // only if sign-in (case 6) already stored an accessor, while an open client connects with
         // its own tokens, and a SecurityException there is logged and reported as
         // ConnectionResult code 10.
         ClientRequest request = (ClientRequest)this.second;
         ApiConnection connection = (ApiConnection)((ConnectionRegistry)request.manager).connections.get((ClientKey)request.key);
         if(connection != null) {
            ConnectionResult result = (ConnectionResult)this.first;
            if(result.errorCode == 0) {
               request.ready = true;
               ResultCallback client = (ResultCallback)request.client;
               if(client.isClosed()) {
                  if(request.ready) {
                     AccountAccessor accessor = (AccountAccessor)request.accessor;
                     if(accessor != null) {
                        client.connect(accessor, (Set)request.scopes);
                     }
                  }
               } else {
                  try {
                     client.connect(null, client.getTokens());
                  } catch (SecurityException e) {
                     Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                     client.setTag("Failed to get service from broker.");
                     connection.onConnectionFailed(new ConnectionResult(10), null);
                  }
               }
            } else {
               // A non-zero result is forwarded to the connection unchanged, with a null second
               // argument.
               connection.onConnectionFailed(result, null);
            }
         }
         return;
      }
      case 5: {
         ListenerHolder holder = (ListenerHolder)this.first;
         ValueListener listener = (ValueListener)this.second;
         // Delivers the holder's current value to the listener; a null value is not delivered.
         Object value = holder.value;
         if(value != null) {
            listener.onValue(value);
         }
         return;
      }
      case 6: {
         // Finishes sign-in. A failed connection, or a successful one whose account result failed,
         // reports the failure to the request. On success the accessor binder is used directly if
         // it already implements the interface, otherwise wrapped in a proxy. Every path
         // disconnects the sign-in client.
         ResolveResult resolveResult = (ResolveResult)this.first;
         ConnectionResult connectionResult = resolveResult.connectionResult;
         SignInCoordinator coordinator = (SignInCoordinator)this.second;
         if(connectionResult.errorCode == 0) {
            SignInResponse response = resolveResult.response;
            Preconditions.checkNotNull(response);
            ConnectionResult accountResult = response.connectionResult;
            if(accountResult.errorCode != 0) {
               String description = String.valueOf(accountResult);
               Exception trace = new Exception();
               Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), trace);
               coordinator.request.onSignInFailed(accountResult);
               coordinator.signInClient.disconnect();
               return;
            }
            ClientRequest request = coordinator.request;
            IBinder binder = response.accessorBinder;
            AccountAccessor accessor = null;
            if(binder != null) {
               int accessorVersion = ServiceConstants.version;
               IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
               if(localInterface instanceof AccountAccessor) {
                  accessor = (AccountAccessor)localInterface;
               } else {
                  accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
               }
            }
            Set scopes;
            // Accessor and scopes are stored on the request; the client connects now only if case
            // 4 already marked the request ready, otherwise case 4 connects later with them. A
            // missing accessor or missing scopes are reported as ConnectionResult code 4.
            if(accessor != null && (scopes = coordinator.scopes) != null) {
               request.accessor = accessor;
               request.scopes = scopes;
               if(request.ready) {
                  ((ResultCallback)request.client).connect(accessor, scopes);
               }
            } else {
               Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
               request.onSignInFailed(new ConnectionResult(4));
            }
         } else {
            coordinator.request.onSignInFailed(connectionResult);
         }
         coordinator.signInClient.disconnect();
         return;
      }
      case 7:
         // Handles the result only while the resolution request is started; otherwise the result
         // is dropped.
         if(((ResolutionRequest)this.second).started) {
            ConnectionResult result = ((ResolutionResult)this.first).result;
            // An error that carries a resolution PendingIntent launches GoogleApiActivity for
            // result with request code 1, passing the intent and the failing client id.
            if(result.errorCode != 0 && result.resolution != null) {
               ResolutionRequest request = (ResolutionRequest)this.second;
               Object host = request.host;
               Activity activity = request.getActivity();
               PendingIntent resolution = result.resolution;
               Preconditions.checkNotNull(resolution);
               int clientId = ((ResolutionResult)this.first).clientId;
               int activityMarker = GoogleApiActivity.b;
               Intent intent = new Intent(activity, GoogleApiActivity.class);
               intent.putExtra("pending_intent", resolution);
               intent.putExtra("failing_client_id", clientId);
               intent.putExtra("notify_manager", false);
               ((ActivityHost)host).startActivityForResult(intent, 1);
            } else {
               ResolutionRequest request = (ResolutionRequest)this.second;
               Activity activity = request.getActivity();
               int errorCode = result.errorCode;
               // If the availability checker can build a resolution intent for the code, an error
               // dialog is shown with this request as its cancel listener.
               if(request.availability.getErrorResolutionIntent(activity, errorCode, null) != null) {
                  ResolutionRequest current = (ResolutionRequest)this.second;
                  Activity currentActivity = current.getActivity();
                  Object host = current.host;
                  int currentErrorCode = result.errorCode;
                  ResolutionRequest cancelListener = (ResolutionRequest)this.second;
                  current.availability.showErrorDialog(currentActivity, (ActivityHost)host, currentErrorCode, cancelListener);
               } else if(result.errorCode == 18) {
                  // Play services is updating: show a progress dialog until the package is added again.
                  ResolutionRequest current = (ResolutionRequest)this.second;
                  Activity currentActivity = current.getActivity();
                  ProgressBar progressBar = new ProgressBar(currentActivity, null, android.R.attr.progressBarStyleLarge);
                  progressBar.setIndeterminate(true);
                  progressBar.setVisibility(0);
                  AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                  builder.setView(progressBar);
                  builder.setMessage(ErrorStrings.getErrorMessage(currentActivity, 18));
                  builder.setPositiveButton("", null);
                  AlertDialog dialog = builder.create();
                  ErrorResolver.showDialog(currentActivity, dialog, "GooglePlayServicesUpdatingDialog", current);
                  ResolutionRequest owner = (ResolutionRequest)this.second;
                  Context applicationContext = owner.getActivity().getApplicationContext();
                  // The package-added receiver is registered on the application context with the
                  // package data scheme; on API 33 and above the call with a flags argument is
                  // used.
                  R1_2 onPackageAdded = new R1_2(this, 13, dialog);
                  IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                  filter.addDataScheme("package");
                  PackageAddedReceiver receiver = new PackageAddedReceiver(onPackageAdded);
                  int sdk = Build.VERSION.SDK_INT;
                  if(sdk >= 33) {
                     applicationContext.registerReceiver(receiver, filter, sdk < 33 ? 0 : 2);
                  } else {
                     applicationContext.registerReceiver(receiver, filter);
                  }
                  receiver.context = applicationContext;
                  // If the package is no longer possibly updating once the receiver is registered,
                  // resolution completes at once: pending result cleared, dialog dismissed and the
                  // receiver unregistered under its own lock, with its context nulled so a second
                  // unregister is skipped.
                  if(!PackageChecker.isPossiblyUpdating(applicationContext)) {
                     ResolutionRequest pending = (ResolutionRequest)this.second;
                     pending.pendingResult.set(null);
                     pending.resolutionCompleted();
                     if(dialog.isShowing()) {
                        dialog.dismiss();
                     }
                     synchronized(receiver) {
                        Context registeredContext = receiver.context;
                        if(registeredContext != null) {
                           registeredContext.unregisterReceiver(receiver);
                        }
                        receiver.context = null;
                     }
                  }
               } else {
                  // Any other error clears the pending result and reports failure with the failing
                  // client id.
                  ResolutionRequest current = (ResolutionRequest)this.second;
                  int clientId = ((ResolutionResult)this.first).clientId;
                  current.pendingResult.set(null);
                  current.onResolutionFailed(result, clientId);
               }
            }
         }
         return;
      // Records the object in second as the lifecycle callbacks' current activity.
      case 8:
         ((LifecycleCallbacks)this.first).activity = this.second;
         return;
      case 9: {
         Application application = (Application)this.first;
         LifecycleCallbacks callbacks = (LifecycleCallbacks)this.second;
         application.unregisterActivityLifecycleCallbacks(callbacks);
         return;
      }
      case 10:
         // Stops the activity in second through the reflected methods on the object in first,
         // preferring performStopWithReason with the reason "AppCompat recreation" and otherwise
         // performStopActivity, both with false.
         try {
            Method stopWithReason = RecreatorMethods.performStopWithReason;
            Object activity = this.second;
            Object activityThread = this.first;
            if(stopWithReason != null) {
               stopWithReason.invoke(activityThread, activity, Boolean.FALSE, "AppCompat recreation");
               return;
            }
            RecreatorMethods.performStopActivity.invoke(activityThread, activity, Boolean.FALSE);
            return;
         } catch (RuntimeException e) {
            // Only the framework's own "Unable to stop" failure is propagated.
            if(e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
               throw e;
            }
            // Every other runtime exception is dropped here, and any other throwable is logged, so
            // only the matching stop failure escapes this task.
            return;
         } catch (Throwable e) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
            return;
         }
      case 11: {
         // Initializes flag settings from the context in first and, unless measurementDisabled is
         // set, builds a bundle with measurementEnabled plus denied ad_storage and
         // analytics_storage when storage is denied.
         Context context = (Context)this.first;
         FlagSettings.initialize(context);
         FlagKey disabledKey = FlagSettings.measurementDisabled;
         ClientSettings settings = ClientSettings.instance;
         if(!(Boolean)settings.flags.get(disabledKey)) {
            Bundle bundle = new Bundle();
            FlagKey enabledKey = FlagSettings.measurementEnabled;
            FlagSource flags = settings.flags;
            bundle.putBoolean("measurementEnabled", (Boolean)flags.get(enabledKey));
            if((Boolean)flags.get(FlagSettings.storageDenied)) {
               bundle.putString("ad_storage", "denied");
               bundle.putString("analytics_storage", "denied");
            }
            // A measurement instance created with origin "am" and the id in second is passed, with
            // the wrapped context, to a dynamically loaded manager in binder transaction 2; load,
            // null-pointer and remote failures are only logged.
            MeasurementHolder holder = j0_2.c(context, "FA-Ads", "am", (String)this.second, bundle).d;
            try {
               MediationResponseInterface manager = (MediationResponseInterface)AdLogger.loadModule(context, "com.google.android.gms.ads.measurement.DynamiteMeasurementManager", new TypedHelper(17));
               ObjectWrapper wrapper = new ObjectWrapper(context);
               ProxyStub stub = new ProxyStub(holder);
               BinderProxy proxy = (BinderInterface)manager;
               Parcel parcel = proxy.obtainRequestParcel();
               BinderParcels.writeBinder(parcel, wrapper);
               BinderParcels.writeBinder(parcel, stub);
               proxy.transactVoidRecycled(parcel, 2);
               return;
            } catch (ModuleLoadException e) {
               AdLogger.logFailure(e);
            } catch (NullPointerException e) {
               AdLogger.logFailure(e);
            } catch (RemoteException e) {
               AdLogger.logFailure(e);
            }
         }
         return;
      }
      // Pings the URL in second through the helper in first.
      case 12:
         ((AppHelper)this.first).pingUrl((String)this.second);
         return;
      case 13: {
         // Subscribes the source in second with a delegate over the holder's AtomicReference;
         // requireNonNull fails fast when the reference is missing.
         AtomicReference reference = ((ReferenceHolder)this.first).reference;
         Objects.requireNonNull(reference);
         TaggedDelegate delegate = new TaggedDelegate(20, reference);
         TypedHelper helper = new TypedHelper(22);
         ((Subscriber)this.second).subscribe(delegate, helper);
         return;
      }
      case 14:
         this.evaluateScript();
         return;
      case 15: {
         // Reports a finished split install without downloading anything: status 5, error 0,
         // session 0 and zero bytes. Module and language lists go into the bundle only when
         // non-empty, and the bundle is turned into a SplitState for the callback.
         SplitCallback callback = ((SplitInstallHelper)this.second).callback;
         SplitRequest request = (SplitRequest)this.first;
         ArrayList moduleNames = request.moduleNames;
         ArrayList languages = SplitInstallHelper.toLanguages(request.locales);
         Bundle bundle = new Bundle();
         bundle.putInt("session_id", 0);
         bundle.putInt("status", 5);
         bundle.putInt("error_code", 0);
         if(!moduleNames.isEmpty()) {
            bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
         }

         if(!languages.isEmpty()) {
            bundle.putStringArrayList("languages", new ArrayList<>(languages));
         }

         bundle.putLong("total_bytes_to_download", 0L);
         bundle.putLong("bytes_downloaded", 0L);
         callback.onStateUpdate(SplitState.fromBundle(bundle));
         return;
      }
      case 16: {
         // Delivers the Typeface in second to the font callback held by the delegate; a null
         // callback is skipped.
         FontCallback fontCallback = (FontCallback)((TaggedDelegate)this.first).delegate;
         if(fontCallback != null) {
            fontCallback.onFontRetrieved((Typeface)this.second);
         }
         return;
      }
      // Passes the object in second to the consumer in first.
      case 17:
         ((ValueConsumer)this.first).accept(this.second);
         return;
      case 18: {
         // The same state goes to the primary listener set first, then to the secondary set.
         ListenerBundle listeners = (ListenerBundle)this.first;
         ListenerSet primary = listeners.primaryListeners;
         SplitState state = (SplitState)this.second;
         primary.dispatch(state);
         listeners.secondaryListeners.dispatch(state);
         return;
      }
      case 19: {
         ((MeasurementService)this.first).checkService();
         // When V_2.d() returns true, this same task is reposted on the service's scheduler and
         // runs again later. Otherwise the flush fires once, only if scheduledTime was non-zero,
         // and scheduledTime is cleared first so a repeated run doesn't fire it again.
         if(V_2.d()) {
            ((MeasurementService)this.first).getScheduler().post(this);
         } else {
            boolean pending = ((PendingFlush)this.second).scheduledTime != 0L;
            ((PendingFlush)this.second).scheduledTime = 0L;
            if(pending) {
               ((PendingFlush)this.second).fire();
            }
         }
         return;
      }
      case 20: {
         // Calls the referrer service in first with a bundle holding the client's package name,
         // using binder transaction 1 and reading a Bundle reply; a null reply or any exception is
         // only logged.
         InstallReferrerClient client = (InstallReferrerClient)this.second;
         ServiceHolder holder = client.holder;
         MeasurementRuntime runtime = holder.runtime;
         CrashReportingHost scheduler = runtime.scheduler;
         MeasurementRuntime.checkInitialized(scheduler);
         scheduler.checkOnWorkerThread();
         I_2 referrerService = (I_2)this.first;
         DiagnosticLogger logger = runtime.logger;
         Bundle request = new Bundle();
         request.putString("package_name", client.packageName);
         try {
            BinderProxy proxy = (K_2)referrerService;
            Parcel parcel = proxy.obtainParcelWithTokenAlt();
            F_2.c(parcel, request);
            Parcel reply = proxy.transactForReply(parcel, 1);
            Bundle response = (Bundle)F_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            if(response == null) {
               MeasurementRuntime.checkInitialized(logger);
               logger.error.log("Install Referrer Service returned a null response");
            }
         } catch (Exception e) {
            MeasurementRuntime.checkInitialized(logger);
            String message = e.getMessage();
            logger.error.log(message, "Exception occurred while retrieving the Install Referrer");
         }

         // After the request the worker thread is checked again and an IllegalStateException is
         // thrown on every path, so this task always ends by throwing.
         CrashReportingHost clientScheduler = holder.runtime.scheduler;
         MeasurementRuntime.checkInitialized(clientScheduler);
         clientScheduler.checkOnWorkerThread();
         throw new IllegalStateException("Unexpected call on client side");
      }
      case 21:
         this.initializeMeasurement();
         return;
      case 22: {
         // Applies a queued user property to the session found for the event's appId: a null value
         // clears it, any other value sets it. A missing session drops the change, and a null
         // appId fails checkNotNull.
         UploadRelay relay = (UploadRelay)this.second;
         relay.queue.checkRunning();
         QueuedEvent event = (QueuedEvent)this.first;
         Object value = event.property.getValue();
         UploadQueue queue = relay.queue;
         if(value == null) {
            String appId = event.appId;
            Preconditions.checkNotNull(appId);
            SessionSnapshot session = queue.findSession(appId);
            if(session != null) {
               queue.clearProperty(event, session);
            }
         } else {
            String appId = event.appId;
            Preconditions.checkNotNull(appId);
            SessionSnapshot session = queue.findSession(appId);
            if(session != null) {
               queue.setProperty(event, session);
            }
         }
         return;
      }
      case 23: {
         MeasurementAccess access = (DispatchHolder)this.first;
         IdentityManager identity = ((MeasurementRuntime)access.runtime).getIdentity();
         // Stores the new id and calls onIdChanged only when a previous id existed and differs:
         // null to "a" doesn't notify, "a" to "b" does, "a" to "a" doesn't.
         String currentId = identity.currentId;
         String newId = (String)this.second;
         boolean changed;
         if(currentId != null && !currentId.equals(newId)) {
            changed = true;
         } else {
            changed = false;
         }

         identity.currentId = newId;
         if(changed) {
            ((MeasurementRuntime)access.runtime).getIdentity().onIdChanged();
         }
         return;
      }
      case 24: {
         DispatchHolder dispatch = (DispatchHolder)this.first;
         dispatch.checkOnWorkerThread();
         // On API 30 and above each trigger URI is queued unless the stored timestamp for its id
         // is at least its own, e.g. stored 100 skips a trigger stamped 100 but queues one stamped
         // 101. Below API 30 nothing is queued or processed.
         if(Build.VERSION.SDK_INT >= 30) {
            SparseArray timestamps = dispatch.getPreferences().getTriggerTimestamps();
            for(TriggerUri trigger : (List<TriggerUri>)this.second) {
               if(timestamps.contains(trigger.id) && (Long)timestamps.get(trigger.id) >= trigger.timestamp) {
                  continue;
               }
               dispatch.getTriggerQueue().add(trigger);
            }
            dispatch.processTriggerQueue();
         }
         return;
      }
      case 25: {
         DispatchHolder dispatch = (DispatchHolder)this.second;
         MeasurementAccess access = dispatch.getAccess();
         Long sessionId;
         // Answers a session id request. The id is null when analytics storage consent is denied,
         // when the session has expired at the current time, or when the stored id is 0; otherwise
         // the stored id is sent through the helper, and with null the receiver's m is called
         // directly, with a RemoteException logged.
         if(!access.getPreferences().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            access.getLogger().warning.log("Analytics storage consent denied; will not get session id");
            sessionId = null;
         } else {
            PreferencesHelper preferences = access.getPreferences();
            if(!preferences.isSessionExpired(System.currentTimeMillis()) && access.getPreferences().sessionId.get() != 0L) {
               sessionId = access.getPreferences().sessionId.get();
            } else {
               sessionId = null;
            }
         }

         MeasurementRuntime runtime = (MeasurementRuntime)dispatch.runtime;
         U_2 receiver = (U_2)this.first;
         if(sessionId != null) {
            MeasurementHelper helper = runtime.helper;
            MeasurementRuntime.checkPresent(helper);
            helper.sendLong(receiver, sessionId);
         } else {
            try {
               receiver.m(null);
            } catch (RemoteException e) {
               DiagnosticLogger logger = runtime.logger;
               MeasurementRuntime.checkInitialized(logger);
               logger.error.log(e, "getSessionId failed with exception");
            }
         }
         return;
      }
      case 26: {
         MeasurementAccess access = (DispatchHolder)this.second;
         PreferencesHelper preferences = access.getPreferences();
         preferences.checkOnWorkerThread();
         preferences.checkOnWorkerThread();
         // Saves the proposed DMA consent in first only if its source has precedence over the
         // stored source; a lower-precedence proposal is logged with its source and ignored.
         DmaConsent storedConsent = DmaConsent.fromString(preferences.getPrefs().getString("dma_consent_settings", null));
         DmaConsent newConsent = (DmaConsent)this.first;
         int storedSource = storedConsent.source;
         int newSource = newConsent.source;
         if(ConsentSettings.hasPrecedence(newSource, storedSource)) {
            SharedPreferences.Editor editor = preferences.getPrefs().edit();
            editor.putString("dma_consent_settings", newConsent.serialized);
            editor.apply();
            DiagnosticLogger logger = access.getLogger();
            logger.verbose.log(newConsent, "Setting DMA consent(FE)");
            MeasurementRuntime runtime = (MeasurementRuntime)access.runtime;
            MeasurementConnector connector = AppMeasurementProvider.getConnector(runtime);
            // After saving, local connections and services at version 241200 or later get a
            // ConsentTask; older remote services get a SessionTask with a new session snapshot,
            // and only when canSendToService allows it.
            if(!connector.usesRemoteService() || connector.getHelper().getServiceVersion() >= 241200) {
               MeasurementConnector consentConnector = AppMeasurementProvider.getConnector(runtime);
               ConsentTask consentTask = new ConsentTask(0);
               consentTask.connector = consentConnector;
               consentConnector.enqueue(consentTask);
            } else {
               MeasurementConnector sessionConnector = AppMeasurementProvider.getConnector(runtime);
               if(sessionConnector.canSendToService()) {
                  SessionSnapshot session = sessionConnector.createSession(false);
                  sessionConnector.enqueue(new SessionTask(sessionConnector, session, 4));
               }
            }
         } else {
            DiagnosticLogger logger = access.getLogger();
            Integer proposedSource = Integer.valueOf(newSource);
            logger.info.log(proposedSource, "Lower precedence consent source ignored, proposed source");
         }
         return;
      }
      // Applies the Boolean in first through setMeasurementEnabled, always passing true as the
      // second argument.
      case 27:
         ((DispatchHolder)this.second).setMeasurementEnabled((Boolean)this.first, true);
         return;
      case 28: {
         MeasurementConnector connector = (MeasurementConnector)this.second;
         // Sends the current screen to the connected service; with no service it only logs an
         // error. A null screen is sent as id 0 with null name and class, and onServiceCall runs
         // only after a successful send.
         ScreenService service = connector.service;
         if(service == null) {
            connector.getLogger().error.log("Failed to send current screen to service");
         } else {
            try {
               ScreenEvent screen = (ScreenEvent)this.first;
               if(screen == null) {
                  service.sendCurrentScreen(0L, null, null, ((MeasurementRuntime)connector.runtime).context.getPackageName());
               } else {
                  service.sendCurrentScreen(screen.id, screen.name, screen.className, ((MeasurementRuntime)connector.runtime).context.getPackageName());
               }

               connector.onServiceCall();
            } catch (RemoteException e) {
               connector.getLogger().error.log(e, "Failed to send current screen to the service");
            }
         }
         return;
      }
      default: {
         // Installs the event interceptor in first on the dispatch holder of the service in
         // second. Setting the same one again, or setting one while none is set, passes; replacing
         // a different non-null interceptor fails checkState.
         DispatchHolder dispatch = ((AppMeasurementDynamiteService)this.second).f.dispatch;
         MeasurementRuntime.checkActive(dispatch);
         AdRequestManager interceptor = (AdRequestManager)this.first;
         dispatch.checkOnWorkerThread();
         dispatch.ensureInitialized();
         AdRequestManager current = dispatch.eventInterceptor;
         if(interceptor != current) {
            Preconditions.checkState("EventInterceptor already set.", current == null);
         }

         dispatch.eventInterceptor = interceptor;
         return;
      }
      }
   }

   @Override
   public String toString() {
      // Type 0 returns a TileCache-built description named after this class with the callback in
      // second attached as its payload; every other type uses Object's toString.
      switch(this.taskType) {
      case 0: {
         TileCache builder = new TileCache(MeasurementTask.class.getSimpleName());
         AdRequestManager holder = new AdRequestManager(20, false);
         ((AdRequestManager)builder.third).target = holder;
         builder.third = holder;
         holder.payload = (AdRequestManager)this.second;
         return builder.toString();
      }
      default:
         return super.toString();
      }
   }

   /**
    * Fills both slots at once, taking first, then the type code, then second.
    */
   public MeasurementTask(Object first, int taskType, Object second) {
      this.taskType = taskType;
      this.first = first;
      this.second = second;
   }

   /**
    * Same as the three-argument form with second given before first; the boolean only selects this
    * signature and is never stored.
    */
   public MeasurementTask(Object second, Object first, int taskType, boolean swapped) {
      this.taskType = taskType;
      this.second = second;
      this.first = first;
   }

   /**
    * Builds a type-20 task: first is the referrer service and second the client; the third
    * argument is never read.
    */
   public MeasurementTask(InstallReferrerClient client, I_2 referrerService, InstallReferrerClient sameClient) {
      this.taskType = 20;
      this.first = referrerService;
      this.second = client;
   }
}
