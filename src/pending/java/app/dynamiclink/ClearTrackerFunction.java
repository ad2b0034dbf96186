/*
 * Gathers a snapshot of app identity, hardware, memory, storage, display, locale, connectivity,
 * permissions, power, location, sensors, Bluetooth, audio and session state as entries, each built
 * from a string key and a value, and hands them in one fixed order to a8.j_2.A0. An instance is
 * created with an AppContextHolder. h does not work on the receiving instance: it asks l for a
 * fresh copy carrying the scope and runs n on that copy, where all the probing happens. n reads
 * LifecycleManager.instance repeatedly and throws IllegalArgumentException whenever it is null, so
 * that singleton must be set before a run. Three probes (installer, last location, Bluetooth)
 * catch their own throwables and store null, while any other throwable leaves n unchanged through
 * sneakyThrow.
 */
package app.dynamiclink;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.melralor.gps.area.calculator.ui.service.LocationService;

import j$.time.ZoneId;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.device.DeviceUtils;
import app.lifecycle.LifecycleManager;
import app.outline.Outlines;
import app.render.ByteFormatter;
import app.ui.actions.ImageTarget;
import app.viewmodel.ViewModelStores;

/**
 * Collects device and app diagnostics as a map of named values.
 */
public final class ClearTrackerFunction extends f8.j_2 implements m8.p {
    /**
     * Set by l on each new copy and read at the start of n as an x8.v_2; it stays null on an
     * instance built only through the constructor.
     */
    public Object scope;
    /**
     * Supplies the owner's context through AppContextHolder.contextOf, the sensor listener, the
     * screen and action sequences and the previous issues; l passes the same holder to every copy
     * it makes.
     */
    public final AppContextHolder owner;

    /**
     * The holder is kept in owner so that copies made by l share it; the continuation and the
     * value 2 go to the f8.j_2 superclass.
     */
    public ClearTrackerFunction(AppContextHolder appContextHolder, d8.d_2 continuation) {
        super(2, continuation);
        this.owner = appContextHolder;
    }

    /**
     * Casts the first argument to x8.v_2 and runs n on the copy returned by l, passing Z7.x_2.a as
     * n's incoming result, so each call starts from its own scope field.
     */
    @Override
    public final Object h(Object first, Object second) {
        x8.v_2 coroutineScope = (x8.v_2) first;
        return ((ClearTrackerFunction) l((d8.d_2) second, coroutineScope)).n(Z7.x_2.a);
    }

    /**
     * Takes the continuation first and the scope second, the reverse of h's parameter order, and
     * returns a new instance for the same owner with scopeValue stored in scope.
     */
    @Override
    public final d8.d_2 l(d8.d_2 continuation, Object scopeValue) {
        ClearTrackerFunction clearTrackerFunction = new ClearTrackerFunction(this.owner, continuation);
        clearTrackerFunction.scope = scopeValue;
        return clearTrackerFunction;
    }

    @Override
    public final Object n(Object result) {
        // One try covers every probe so that any throwable, checked or not, reaches sneakyThrow
        // without being wrapped; the method only returns after every entry has been built.
        try {
            e8.a_2 coroutineSingletons = e8.a_2.COROUTINE_SUSPENDED;
            // The incoming result is handed to v6.u0_2.Q before any probe runs; its return value
            // is not used.
            v6.u0_2.Q(result);
            x8.v_2 coroutineScope = (x8.v_2) this.scope;
            // Each LifecycleManager read fetches the static instance again and throws when it is
            // null, so a missing instance aborts the whole snapshot instead of producing a partial
            // one.
            LifecycleManager lifecycleManager = LifecycleManager.instance;
            if (lifecycleManager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 appNameEntry = new Z7.i_2("AppName", lifecycleManager.getAppName());
            // The getClass call only touches the companion; the user id itself is read from
            // AnalyticsEvents.analytics.
            FirebaseBridge.companion.getClass();
            Z7.i_2 firebaseUserIdEntry = new Z7.i_2("FirebaseUserId", AnalyticsEvents.analytics.getUserId());
            LifecycleManager lifecycleManager2 = LifecycleManager.instance;
            if (lifecycleManager2 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The version code is boxed as a Long so it can be stored like the other values.
            Z7.i_2 versionCodeEntry = new Z7.i_2("VersionCode", new Long(lifecycleManager2.getVersionCode()));
            LifecycleManager lifecycleManager3 = LifecycleManager.instance;
            if (lifecycleManager3 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 versionNameEntry = new Z7.i_2("VersionName", lifecycleManager3.getVersionName());
            LifecycleManager lifecycleManager4 = LifecycleManager.instance;
            if (lifecycleManager4 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 appIdEntry = new Z7.i_2("AppId", lifecycleManager4.getAppId());
            LifecycleManager lifecycleManager5 = LifecycleManager.instance;
            if (lifecycleManager5 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The package name comes from the lifecycle manager's localized context, while most
            // later probes use AppContextHolder.appContext().
            Z7.i_2 packageNameEntry = new Z7.i_2("PackagedName", lifecycleManager5.getLocalizedContext().getPackageName());
            Z7.i_2 manufacturerEntry = new Z7.i_2("Manufacturer", Build.MANUFACTURER);
            Z7.i_2 deviceEntry = new Z7.i_2("Device", Build.DEVICE);
            Z7.i_2 brandEntry = new Z7.i_2("Brand", Build.BRAND);
            Z7.i_2 systemEntry = new Z7.i_2("System", "Android " + Build.VERSION.RELEASE);
            Z7.i_2 rootedEntry = new Z7.i_2("IsRooted", DeviceUtils.isRooted());
            // Total memory is measured with the owner's context through AppContextHolder.contextOf
            // and stored as the text produced by ByteFormatter, not as a raw byte count.
            Z7.i_2 totalRamEntry = new Z7.i_2("TotalRAMMemory", ByteFormatter.formatByteSize(DeviceUtils.getTotalMemory(AppContextHolder.contextOf(this.owner))));
            // If no ActivityManager is found the MemoryInfo keeps its default fields, so
            // LowRAMMemory then reports false rather than null.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) N.g_2.j(AppContextHolder.appContext(), ActivityManager.class);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
            }
            Z7.i_2 lowRamEntry = new Z7.i_2("LowRAMMemory", Boolean.valueOf(memoryInfo.lowMemory));
            Context context = AppContextHolder.appContext();
            ActivityManager.MemoryInfo availableMemoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(availableMemoryInfo);
            // Available memory is also stored as ByteFormatter text.
            Z7.i_2 availableRamEntry = new Z7.i_2("AvailableRAMMemory", ByteFormatter.formatByteSize(availableMemoryInfo.availMem));
            // A third MemoryInfo is filled for the threshold; without an ActivityManager its long
            // threshold field stays 0 and that 0 is what gets formatted.
            ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
            ActivityManager activityManager2 = (ActivityManager) N.g_2.j(AppContextHolder.appContext(), ActivityManager.class);
            if (activityManager2 != null) {
                activityManager2.getMemoryInfo(memoryInfo2);
            }
            Z7.i_2 thresholdRamEntry = new Z7.i_2("ThresholdRAMMemory", ByteFormatter.formatByteSize(memoryInfo2.threshold));
            // Free space is available blocks times block size on the external storage path,
            // computed in long; for example 1,000,000 blocks of 4096 bytes give 4,096,000,000
            // bytes before formatting.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long availableBlocksLong = statFs.getAvailableBlocksLong();
            Z7.i_2 freeDiscEntry = new Z7.i_2("FreeDiscMemory", ByteFormatter.formatByteSize(statFs.getBlockSizeLong() * availableBlocksLong));
            Object installerName;
            try {
                // API 30 and later read the installer from the install source info; older releases
                // use the older package manager call on the same package name.
                if (Build.VERSION.SDK_INT >= 30) {
                    installerName = AppContextHolder.appContext().getPackageManager()
                            .getInstallSourceInfo(AppContextHolder.appContext().getPackageName())
                            .getInstallingPackageName();
                } else {
                    installerName = AppContextHolder.appContext().getPackageManager()
                            .getInstallerPackageName(AppContextHolder.appContext().getPackageName());
                }
            } catch (Throwable th) {
                // Any throwable from either call is passed to v6.u0_2.p, and when that value is a
                // Z7.j_2 the installer entry holds null instead.
                installerName = v6.u0_2.p(th);
            }
            String absentValue = null;
            Object installerValue = installerName instanceof Z7.j_2 ? null : installerName;
            Z7.i_2 installerEntry = new Z7.i_2("InstallerPackageName", installerValue);
            String windowMetricsText;
            // On API 30 and later the metrics come from the current activity's window manager;
            // with no current activity or no window manager the text is null, otherwise it joins
            // the bounds rectangle and the window insets.
            if (Build.VERSION.SDK_INT >= 30) {
                LifecycleManager lifecycleManager6 = LifecycleManager.instance;
                if (lifecycleManager6 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Activity currentActivity = lifecycleManager6.getCurrentActivity();
                if (currentActivity != null) {
                    WindowManager windowManager = currentActivity.getWindowManager();
                    if (windowManager != null) {
                        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                        Rect bounds = currentWindowMetrics.getBounds();
                        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
                        windowMetricsText = "Bounds=" + bounds + ", Density" + windowInsets;
                    } else {
                        windowMetricsText = null;
                    }
                } else {
                    windowMetricsText = null;
                }
            } else {
                // Older releases describe display 0, the default display, through a display
                // context; String.valueOf turns missing metrics into the four-letter text "null",
                // not a null value.
                Display currentViewport = ((DisplayManager) AppContextHolder.appContext().getSystemService("display")).getDisplay(0);
                Context displayContext;
                Resources displayResources;
                DisplayMetrics displayMetrics;
                if (currentViewport != null
                        && (displayContext = AppContextHolder.appContext().createDisplayContext(currentViewport)) != null
                        && (displayResources = displayContext.getResources()) != null) {
                    displayMetrics = displayResources.getDisplayMetrics();
                } else {
                    displayMetrics = null;
                }
                windowMetricsText = String.valueOf(displayMetrics);
            }
            Z7.i_2 windowMetricsEntry = new Z7.i_2("WindowMetrics", windowMetricsText);
            LifecycleManager lifecycleManager7 = LifecycleManager.instance;
            if (lifecycleManager7 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // DisplaySize needs a current activity: with none the value is null, and when the
            // default display is missing it is the empty string instead.
            Context activityContext = lifecycleManager7.getCurrentActivity();
            String displaySize;
            if (activityContext != null) {
                Display display = ((DisplayManager) activityContext.getSystemService("display")).getDisplay(0);
                if (display == null) {
                    displaySize = "";
                } else {
                    DisplayMetrics displayMetrics = activityContext.createDisplayContext(display).getResources()
                            .getDisplayMetrics();
                    // The diagonal in inches comes from Pythagoras on pixels divided by dpi: 1080
                    // px at 400 xdpi and 2340 px at 400 ydpi give 2.7 and 5.85 inches, sqrt(7.29 +
                    // 34.2225) ≈ 6.44, stored as "6.4-inch".
                    double widthSquared = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0);
                    double heightSquared = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0);
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // and one decimal place is kept.
                    displaySize = String.format(Locale.US, "%.1f-inch",
                            Arrays.copyOf(new Object[]{Double.valueOf(Math.sqrt(widthSquared + heightSquared))}, 1));
                }
            } else {
                displaySize = null;
            }
            Z7.i_2 displaySizeEntry = new Z7.i_2("DisplaySize", displaySize);
            // screenLayout & 15 keeps the SCREENLAYOUT_SIZE bits, so only sizes 3 (large) and 4
            // (xlarge) count as big; small, normal and undefined give false.
            Z7.i_2 bigScreenEntry = new Z7.i_2("IsBigScreen", Boolean.valueOf((AppContextHolder.appContext().getResources().getConfiguration().screenLayout & 15) >= 3));
            // uiMode & 48 isolates the night bits and 32 means night mode is on, so both "not
            // night" and "undefined" give false.
            Z7.i_2 darkModeEntry = new Z7.i_2("IsDarkModeOn", Boolean.valueOf((AppContextHolder.appContext().getResources().getConfiguration().uiMode & 48) == 32));
            Z7.i_2 fontScaleEntry = new Z7.i_2("FontScale", new Float(AppContextHolder.appContext().getResources().getConfiguration().fontScale));
            // Orientation 1 is portrait; landscape and undefined both give false.
            Z7.i_2 orientationType = new Z7.i_2("IsOrientationPortrait", Boolean.valueOf(AppContextHolder.appContext().getResources().getConfiguration().orientation == 1));
            // Reads the system accelerometer_rotation setting with 0 as the default, so a device
            // without the setting reports false.
            Z7.i_2 autoRotationEntry = new Z7.i_2("IsAutoRotationOn", Boolean.valueOf(Settings.System.getInt(AppContextHolder.appContext().getContentResolver(), "accelerometer_rotation", 0) == 1));
            H8.k_2.Companion.getClass();
            Z7.i_2 timeEntry = new Z7.i_2("Time", new H8.k_2(Outlines.currentInstant("instant(...)")));
            Z7.i_2 localeEntry = new Z7.i_2("Locale", Locale.getDefault());
            Z7.i_2 providesContributions = new Z7.i_2("ApplicationLocales", N.g_2.c(AppContextHolder.appContext()).a.a());
            Context localeContext = AppContextHolder.appContext();
            // System locales start from Y.e_2.b and, on API 33 and later, are replaced only when
            // the "locale" system service exists.
            Y.e_2 systemLocales = Y.e_2.b;
            if (Build.VERSION.SDK_INT >= 33) {
                Object systemService = localeContext.getSystemService("locale");
                if (systemService != null) {
                    systemLocales = Y.e_2.c(N.k_2.b(systemService));
                }
            } else {
                // Before API 33 the locales come from the system Resources configuration: through
                // N.j_2.b from API 24, otherwise from the single configuration.locale language
                // tag.
                Configuration configuration = Resources.getSystem().getConfiguration();
                systemLocales = Build.VERSION.SDK_INT >= 24 ? N.j_2.b(configuration) : Y.e_2.b(configuration.locale.toLanguageTag());
            }
            Z7.i_2 mapContributions = new Z7.i_2("SystemLocales", systemLocales.a.a());
            H8.v_2.Companion.getClass();
            // The system default zone is converted through H8.u_2.b and stored as its toString
            // text.
            ZoneId zoneId = ZoneId.systemDefault();
            n8.g_2.e(zoneId, "systemDefault(...)");
            Z7.i_2 firingScheduler = new Z7.i_2("TimeZone", H8.u_2.b(zoneId).toString());
            // Whether the user picked 24-hour time is read through the app context.
            Z7.i_2 callTimeout = new Z7.i_2("Format24h", Boolean.valueOf(DateFormat.is24HourFormat(AppContextHolder.appContext())));
            // Each SIM probe looks up TelephonyManager on its own and records null when the
            // manager is missing.
            TelephonyManager operatorManager = (TelephonyManager) N.g_2.j(AppContextHolder.appContext(), TelephonyManager.class);
            Z7.i_2 simOperatorEntry = new Z7.i_2("SimOperator", operatorManager != null ? operatorManager.getSimOperator() : null);
            TelephonyManager operatorNameManager = (TelephonyManager) N.g_2.j(AppContextHolder.appContext(), TelephonyManager.class);
            Z7.i_2 simOperatorNameEntry = new Z7.i_2("SimOperatorName", operatorNameManager != null ? operatorNameManager.getSimOperatorName() : null);
            TelephonyManager simStateManager = (TelephonyManager) N.g_2.j(AppContextHolder.appContext(), TelephonyManager.class);
            // Sim state 5 is SIM_STATE_READY, so an absent, locked or unknown SIM and a missing
            // TelephonyManager all report false.
            Z7.i_2 simAvailableEntry = new Z7.i_2("IsSimAvailable", Boolean.valueOf(simStateManager != null && simStateManager.getSimState() == 5));
            // Times a request to a public host; the entry is null when it fails
            int monotonicValue = w8.d_2.b;
            long startMark = System.nanoTime() - w8.d_2.a;
            URL url = new URL("https://www.google.com/");
            int durationValue = w8.a_2.d;
            // The request gets a three-second duration from ViewModelStores.toDuration; it counts
            // as a success when the returned value is not a Z7.j_2.
            Boolean pingSucceeded = !(ViewModelStores.ping(url, ViewModelStores.toDuration(3, w8.c_2.SECONDS)) instanceof Z7.j_2);
            w8.f_2 timedResult = new w8.f_2(pingSucceeded, w8.e_2.a(startMark));
            if (!pingSucceeded) {
                timedResult = null;
            }
            // On success the entry wraps the b field of timedResult, which was built with the
            // value derived from startMark, in a w8.a_2.
            Z7.i_2 pingEntry = new Z7.i_2("PingResponseTime", timedResult != null ? new w8.a_2(timedResult.b) : null);
            ConnectivityManager connectivityManager = (ConnectivityManager) N.g_2.j(AppContextHolder.appContext(), ConnectivityManager.class);
            Boolean wifiOn;
            // Only the active network is checked: before API 23 the legacy type 1 (TYPE_WIFI),
            // from 23 the TRANSPORT_WIFI capability.
            if (connectivityManager != null) {
                if (Build.VERSION.SDK_INT < 23) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Before API 23 a missing active network gives false, while from API 23
                    // missing capabilities give null; a missing ConnectivityManager gives null on
                    // every release.
                    wifiOn = activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
                } else {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    wifiOn = networkCapabilities != null ? Boolean.valueOf(networkCapabilities.hasTransport(1)) : null;
                }
            } else {
                wifiOn = null;
            }
            Z7.i_2 wifiEntry = new Z7.i_2("IsWifiOn", wifiOn);
            ConnectivityManager networkType = (ConnectivityManager) N.g_2.j(AppContextHolder.appContext(), ConnectivityManager.class);
            Boolean cellularOn;
            // Same scheme as Wi-Fi with legacy type 0 (TYPE_MOBILE) and TRANSPORT_CELLULAR;
            // because only the active network is read, a phone using Wi-Fi with mobile data also
            // enabled reports false here.
            if (networkType != null) {
                if (Build.VERSION.SDK_INT < 23) {
                    NetworkInfo activeNetworkInfo2 = networkType.getActiveNetworkInfo();
                    cellularOn = activeNetworkInfo2 != null && activeNetworkInfo2.getType() == 0;
                } else {
                    NetworkCapabilities networkCapabilities2 = networkType.getNetworkCapabilities(networkType.getActiveNetwork());
                    cellularOn = networkCapabilities2 != null ? Boolean.valueOf(networkCapabilities2.hasTransport(0)) : null;
                }
            } else {
                cellularOn = null;
            }
            Z7.i_2 cellularEntry = new Z7.i_2("IsCellularOn", cellularOn);
            // Background location is a separate permission only from API 29, so earlier releases
            // report TRUE without asking ViewModelStores.hasPermissions.
            Boolean backgroundLocationGranted = Build.VERSION.SDK_INT < 29 ? Boolean.TRUE : ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.ACCESS_BACKGROUND_LOCATION");
            Z7.i_2 providesInfoType = new Z7.i_2("HasBackgroundLocationPermission", backgroundLocationGranted);
            // Below API 31 the value is true without any check; from 31 BLUETOOTH and
            // BLUETOOTH_CONNECT are passed together to ViewModelStores.hasPermissions.
            Boolean bluetoothGranted = Boolean.valueOf(Build.VERSION.SDK_INT < 31 || ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT"));
            Z7.i_2 bluetoothPermissionEntry = new Z7.i_2("HasBluetoothPermission", bluetoothGranted);
            Object gpsLocationManager = N.g_2.j(AppContextHolder.appContext(), LocationManager.class);
            // Unlike most lookups here, a missing LocationManager throws IllegalArgumentException
            // and aborts the snapshot instead of recording null.
            if (gpsLocationManager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 lastKnownLocation = new Z7.i_2("IsGpsOn", U.m_2.b((LocationManager) gpsLocationManager));
            Object providerLocationManager = N.g_2.j(AppContextHolder.appContext(), LocationManager.class);
            if (providerLocationManager == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // HasGps uses a second LocationManager lookup and asks U.m_2.a about the "gps"
            // provider by name.
            Z7.i_2 elementsWithInfo = new Z7.i_2("HasGps", U.m_2.a((LocationManager) providerLocationManager, "gps"));
            Z7.i_2 itemInfo = new Z7.i_2("HasFineLocationPermission", ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.ACCESS_FINE_LOCATION"));
            Z7.i_2 monitoredItemInfo = new Z7.i_2("HasCoarseLocationPermission", ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.ACCESS_COARSE_LOCATION"));
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier releases
            // report TRUE.
            Z7.i_2 sessionInfo = new Z7.i_2("HasNotificationPermission", Build.VERSION.SDK_INT < 33 ? Boolean.TRUE : ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.POST_NOTIFICATIONS"));
            // The storage and camera permissions are checked on every release without a version
            // gate.
            Z7.i_2 writeStorageEntry = new Z7.i_2("HasWriteExternalStoragePermission", ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.WRITE_EXTERNAL_STORAGE"));
            Z7.i_2 lastSampled = new Z7.i_2("HasReadExternalStoragePermission", ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.READ_EXTERNAL_STORAGE"));
            Z7.i_2 sessionThrottle = new Z7.i_2("HasCameraPermission", ViewModelStores.hasPermissions(AppContextHolder.appContext(), "android.permission.CAMERA"));
            // Three separate feature checks: the plain camera feature for the back camera,
            // camera.front for the front one and camera.any for either.
            Z7.i_2 triggerInfo = new Z7.i_2("HasBackCamera", Boolean.valueOf(AppContextHolder.appContext().getPackageManager().hasSystemFeature("android.hardware.camera")));
            Z7.i_2 frontCameraEntry = new Z7.i_2("HasFrontCamera", Boolean.valueOf(AppContextHolder.appContext().getPackageManager().hasSystemFeature("android.hardware.camera.front")));
            Z7.i_2 trackedItems = new Z7.i_2("HasAnyCamera", Boolean.valueOf(AppContextHolder.appContext().getPackageManager().hasSystemFeature("android.hardware.camera.any")));
            Boolean canScheduleExactAlarms;
            // From API 31 AlarmManager.canScheduleExactAlarms decides, giving null if the manager
            // is missing; earlier releases report TRUE.
            if (Build.VERSION.SDK_INT >= 31) {
                AlarmManager alarmManager = (AlarmManager) N.g_2.j(AppContextHolder.appContext(), AlarmManager.class);
                canScheduleExactAlarms = alarmManager != null ? Boolean.valueOf(alarmManager.canScheduleExactAlarms()) : null;
            } else {
                canScheduleExactAlarms = Boolean.TRUE;
            }
            Z7.i_2 geofencePendingIntent = new Z7.i_2("CanScheduleExactAlarms", canScheduleExactAlarms);
            LifecycleManager lifecycleManager8 = LifecycleManager.instance;
            if (lifecycleManager8 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Only items in startBlocks.items that are LocationService instances are kept, in
            // their iteration order; the filtered list goes through a8.i_2.k1 and then a8.i_2.g1
            // before being stored.
            Iterable runningItems = lifecycleManager8.startBlocks.items;
            ArrayList locationServices = new ArrayList<>();
            for (Object runningItem : runningItems) {
                if (runningItem instanceof LocationService) {
                    locationServices.add(runningItem);
                }
            }
            Z7.i_2 geofences = new Z7.i_2("RunningServices", a8.i_2.g1(a8.i_2.k1(locationServices)));
            LifecycleManager lifecycleManager9 = LifecycleManager.instance;
            if (lifecycleManager9 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 runningActivitiesEntry = new Z7.i_2("RunningActivities", lifecycleManager9.getActivities());
            H8.j_2 instantCompanion = H8.k_2.Companion;
            // Install and update times are epoch milliseconds from PackageInfo converted by
            // H8.j_2.a; getPackageInfo is called once per field, and a NameNotFoundException from
            // it would leave n through sneakyThrow.
            long firstInstallTime = AppContextHolder.appContext().getPackageManager().getPackageInfo(AppContextHolder.appContext().getPackageName(), 0).firstInstallTime;
            instantCompanion.getClass();
            Z7.i_2 firstInstallEntry = new Z7.i_2("FirstAppInstallTime", H8.j_2.a(firstInstallTime));
            Z7.i_2 lastUpdateEntry = new Z7.i_2("LastAppUpdateTime", H8.j_2.a(AppContextHolder.appContext().getPackageManager().getPackageInfo(AppContextHolder.appContext().getPackageName(), 0).lastUpdateTime));
            // First non-null last known location among the enabled providers
            Object locationResult;
            // break found leaves both the loop and the try with locationResult already set,
            // skipping the null assignment after the loop; providers are tried in the order
            // getProviders returns them.
            found:
            {
                try {
                    LocationManager locationManager = (LocationManager) N.g_2.j(AppContextHolder.appContext(), LocationManager.class);
                    if (locationManager != null) {
                        List<String> providers = locationManager.getProviders(true);
                        n8.g_2.e(providers, "getProviders(...)");
                        for (String provider : providers) {
                            locationResult = locationManager.getLastKnownLocation(provider);
                            if (locationResult != null) {
                                break found;
                            }
                        }
                    }
                    // Reached when there is no LocationManager, no provider is listed or every
                    // provider returns null.
                    locationResult = null;
                } catch (Throwable th) {
                    // A SecurityException when location permission is missing, or any other
                    // throwable, goes to v6.u0_2.p; a Z7.j_2 result becomes null on the next line.
                    locationResult = v6.u0_2.p(th);
                }
            }
            Location location = (Location) (locationResult instanceof Z7.j_2 ? null : locationResult);
            String lastLocationText;
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                H8.j_2 locationInstantCompanion = H8.k_2.Companion;
                long time = location.getTime();
                locationInstantCompanion.getClass();
                // The text is latitude, longitude and the converted fix time joined by commas with
                // Java's default double formatting, for example "10.5,-3.25," followed by the
                // converted time.
                lastLocationText = latitude + "," + longitude + "," + H8.j_2.a(time);
            } else {
                lastLocationText = null;
            }
            Z7.i_2 lastSeenEpoch = new Z7.i_2("LastUserLocation", lastLocationText);
            SensorManager sensorManager = (SensorManager) N.g_2.j(AppContextHolder.appContext(), SensorManager.class);
            ArrayList workingSensors;
            if (sensorManager != null) {
                // Type -1 is TYPE_ALL, so every sensor is listed; each is registered with
                // owner.sensorListener at rate 3 (SENSOR_DELAY_NORMAL) and the Boolean result is
                // paired with the sensor.
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                n8.g_2.e(sensorList, "getSensorList(...)");
                ArrayList listOfIds = new ArrayList<>(a8.k_2.E0(sensorList, 10));
                for (Sensor sensor : sensorList) {
                    Boolean registered = sensorManager.registerListener(this.owner.sensorListener, sensor, 3);
                    listOfIds.add(new Z7.i_2(sensor, registered));
                }
                ArrayList listOfTitles = new ArrayList<>();
                // Three passes keep the sensor order: keep pairs whose Boolean in field b is true,
                // take the Sensor from field a, then map each to its name; a sensor whose
                // registration failed is left out.
                for (Object sensorEntry : listOfIds) {
                    if ((Boolean) ((Z7.i_2) sensorEntry).b) {
                        listOfTitles.add(sensorEntry);
                    }
                }
                ArrayList registeredSensors = new ArrayList<>(a8.k_2.E0(listOfTitles, 10));
                for (Object sensorEntry : listOfTitles) {
                    registeredSensors.add((Sensor) ((Z7.i_2) sensorEntry).a);
                }
                workingSensors = new ArrayList<>(a8.k_2.E0(registeredSensors, 10));
                for (Object registeredSensor : registeredSensors) {
                    workingSensors.add(((Sensor) registeredSensor).getName());
                }
            } else {
                // No SensorManager gives null, which is distinct from an empty list when every
                // registration failed.
                workingSensors = null;
            }
            Z7.i_2 listOfScrollModeInfo = new Z7.i_2("WorkingSensors", workingSensors);
            Object bondedNames;
            try {
                // Returns null when the manager, the adapter or the bonded set is missing; on API
                // 31 and later reading bonded devices without BLUETOOTH_CONNECT throws
                // SecurityException, which the catch below handles.
                BluetoothManager bluetoothManager = (BluetoothManager) N.g_2.j(AppContextHolder.appContext(), BluetoothManager.class);
                if (bluetoothManager != null) {
                    BluetoothAdapter adapter = bluetoothManager.getAdapter();
                    if (adapter != null) {
                        Iterable<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                        if (bondedDevices != null) {
                            ArrayList deviceNames = new ArrayList<>(a8.k_2.E0(bondedDevices, 10));
                            // bondedNames refers to the list before it is filled, so after the
                            // loop it holds one name per bonded device in iteration order, and
                            // getName may add null entries.
                            bondedNames = deviceNames;
                            for (BluetoothDevice device : bondedDevices) {
                                deviceNames.add(device.getName());
                            }
                        } else {
                            bondedNames = null;
                        }
                    } else {
                        bondedNames = null;
                    }
                } else {
                    bondedNames = null;
                }
            } catch (Throwable th) {
                bondedNames = v6.u0_2.p(th);
            }
            Z7.i_2 listOfPinnedScrollModeInfo = new Z7.i_2("BluetoothBondedDevices", bondedNames instanceof Z7.j_2 ? null : bondedNames);
            ConnectivityManager dataSaverManager;
            // Data saver counts only when getRestrictBackgroundStatus is 3
            // (RESTRICT_BACKGROUND_STATUS_ENABLED); status 2, where this app is exempted, API
            // levels below 24 and a missing ConnectivityManager all give false, not null.
            Z7.i_2 providesModuleInfo = new Z7.i_2("IsMobileDataSaverOn", Boolean.valueOf(Build.VERSION.SDK_INT >= 24 && (dataSaverManager = (ConnectivityManager) N.g_2.j(AppContextHolder.appContext(), ConnectivityManager.class)) != null && dataSaverManager.getRestrictBackgroundStatus() == 3));
            PowerManager horizontalScrollInfo = (PowerManager) N.g_2.j(AppContextHolder.appContext(), PowerManager.class);
            // Power save mode is null when no PowerManager is available.
            Z7.i_2 powerSaveEntry = new Z7.i_2("IsPowerSaveModeOn", horizontalScrollInfo != null ? Boolean.valueOf(horizontalScrollInfo.isPowerSaveMode()) : null);
            Boolean lowPowerStandby;
            // Low power standby can only be queried from API 33; earlier releases report FALSE and
            // a missing PowerManager gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                PowerManager standbyManager = (PowerManager) N.g_2.j(AppContextHolder.appContext(), PowerManager.class);
                lowPowerStandby = standbyManager != null ? Boolean.valueOf(standbyManager.isLowPowerStandbyEnabled()) : null;
            } else {
                lowPowerStandby = Boolean.FALSE;
            }
            Z7.i_2 lowPowerStandbyEntry = new Z7.i_2("IsLowPowerStandbyOn", lowPowerStandby);
            // "Disabled" stays below API 28, without a PowerManager, and for mode 0 or any
            // unlisted value; modes 1 to 4 each get a description of that location power save
            // mode.
            String locationMode = "Disabled";
            if (Build.VERSION.SDK_INT >= 28) {
                PowerManager systemReadyInfo = (PowerManager) N.g_2.j(AppContextHolder.appContext(), PowerManager.class);
                Integer locationServicesModeImpl = systemReadyInfo != null ? new Integer(systemReadyInfo.getLocationPowerSaveMode()) : null;
                if (locationServicesModeImpl != null && locationServicesModeImpl.intValue() == 3) {
                    locationMode = "All the location providers will be kept available, but location fixes should only be provided to foreground apps";
                } else if (locationServicesModeImpl != null && locationServicesModeImpl.intValue() == 2) {
                    locationMode = "All location providers should be disabled when battery saver is on and the device is non-interactive.";
                } else if (locationServicesModeImpl != null && locationServicesModeImpl.intValue() == 1) {
                    locationMode = "In this mode, the GPS based location provider should be disabled when battery saver is on and the device is non-interactive.";
                } else if (locationServicesModeImpl != null && locationServicesModeImpl.intValue() == 4) {
                    locationMode = "Location will not be turned off, but LocationManager will throttle all requests to providers when the device is non-interactive.";
                }
            }
            Z7.i_2 batteryListenerRegistered = new Z7.i_2("LowPowerLocationMode", locationMode);
            // Reads the global airplane_mode_on setting with 0 as the default; any nonzero value
            // counts as on.
            Z7.i_2 airplaneModeEntry = new Z7.i_2("IsAirplaneModeOn", Boolean.valueOf(Settings.Global.getInt(AppContextHolder.appContext().getContentResolver(), "airplane_mode_on", 0) != 0));
            BatteryManager batteryManager = (BatteryManager) N.g_2.j(AppContextHolder.appContext(), BatteryManager.class);
            // Property 4 is BATTERY_PROPERTY_CAPACITY, the remaining charge in percent, boxed as
            // an Integer; null when no BatteryManager exists.
            Z7.i_2 batteryLevelEntry = new Z7.i_2("BatteryLevel", batteryManager != null ? new Integer(batteryManager.getIntProperty(4)) : null);
            BatteryManager chargingManager;
            Boolean charging;
            // isCharging exists only from API 23, so older releases and a missing BatteryManager
            // both give null.
            if (Build.VERSION.SDK_INT >= 23 && (chargingManager = (BatteryManager) N.g_2.j(AppContextHolder.appContext(), BatteryManager.class)) != null) {
                charging = chargingManager.isCharging();
            } else {
                charging = null;
            }
            Z7.i_2 chargingEntry = new Z7.i_2("IsBatteryCharging", charging);
            String interruptionFilter = "No notifications are suppressed";
            // Filter 3 is INTERRUPTION_FILTER_NONE, 4 ALARMS and 2 PRIORITY; 1 (ALL), 0 (UNKNOWN),
            // a null mode and releases before 23 keep the default text.
            if (Build.VERSION.SDK_INT >= 23) {
                NotificationManager notificationManager = (NotificationManager) N.g_2.j(AppContextHolder.appContext(), NotificationManager.class);
                Integer mode = notificationManager != null ? new Integer(notificationManager.getCurrentInterruptionFilter()) : null;
                if (mode != null && mode.intValue() == 3) {
                    interruptionFilter = "All notifications are suppressed and all audio streams (except those used for phone calls) and vibrations are muted.";
                } else if (mode == null || mode.intValue() != 4) {
                    if (mode != null && mode.intValue() == 2) {
                        interruptionFilter = "All notifications are suppressed except those that match the priority criteria.";
                    }
                } else {
                    interruptionFilter = "All notifications except those of category Notification.CATEGORY_ALARM are suppressed.";
                }
            }
            Z7.i_2 providerHttpFactory = new Z7.i_2("NotificationInterruptionFilter", interruptionFilter);
            FirebaseBridge.companion.getClass();
            // The remote config values go through a8.x_2.U and then a8.i_2.S0 with ", " and an
            // ImageTarget(7) for each element.
            Z7.i_2 overlayModuleInfo = new Z7.i_2("RemoteConfigMap", a8.i_2.S0((Iterable) a8.x_2.U(AnalyticsEvents.analytics.getConfigValues()), ", ", null, null, new ImageTarget(7), 30));
            Z7.i_2 analyticsInfo = new Z7.i_2("RemoteConfigId", AnalyticsEvents.analytics.getSessionId());
            // Both sequences are read from owner at this moment, each handed to a8.i_2.S0 with
            // "->", so later navigation is not reflected in the snapshot.
            Z7.i_2 storeAtPrinting = new Z7.i_2("ScreenSequence", a8.i_2.S0(this.owner.screenSequence, "->", null, null, null, 62));
            Z7.i_2 allowedStoreAtPrinting = new Z7.i_2("ActionSequence", a8.i_2.S0(this.owner.actionSequence, "->", null, null, null, 62));
            Z7.i_2 didCrashOnPreviousExecution = ViewModelStores.pairOf("DidCrashOnPreviousExecution", AnalyticsEvents.analytics.isEnabled());
            Z7.i_2 previousIssuesEntry = ViewModelStores.pairOf("PreviousIssues", this.owner.previousIssues());
            AudioManager deviceInfo = (AudioManager) N.g_2.j(AppContextHolder.contextOf(this.owner), AudioManager.class);
            // Stream numbers follow AudioManager: 5 notification, 4 alarm, 3 music, 2 ring and 0
            // voice call; each probe fetches AudioManager from the owner's context and records
            // null when it is missing.
            Z7.i_2 soundNotificationEntry = ViewModelStores.pairOf("SoundLevelNotification", deviceInfo != null ? ViewModelStores.getVolumeLevel(deviceInfo, 5) : null);
            AudioManager alarmAudio = (AudioManager) N.g_2.j(AppContextHolder.contextOf(this.owner), AudioManager.class);
            Z7.i_2 soundLevelAlarmEntry = ViewModelStores.pairOf("SoundLevelAlarm", alarmAudio != null ? ViewModelStores.getVolumeLevel(alarmAudio, 4) : null);
            AudioManager musicAudio = (AudioManager) N.g_2.j(AppContextHolder.contextOf(this.owner), AudioManager.class);
            Z7.i_2 soundLevelMusicEntry = ViewModelStores.pairOf("SoundLevelMusic", musicAudio != null ? ViewModelStores.getVolumeLevel(musicAudio, 3) : null);
            AudioManager ringAudio = (AudioManager) N.g_2.j(AppContextHolder.contextOf(this.owner), AudioManager.class);
            Z7.i_2 soundLevelRingEntry = ViewModelStores.pairOf("SoundLevelRing", ringAudio != null ? ViewModelStores.getVolumeLevel(ringAudio, 2) : null);
            AudioManager voiceCallAudio = (AudioManager) N.g_2.j(AppContextHolder.contextOf(this.owner), AudioManager.class);
            // absentValue is the null String declared earlier, so this entry matches the others
            // when no AudioManager exists.
            Z7.i_2 soundLevelVoiceCallEntry = ViewModelStores.pairOf("SoundLevelVoiceCall", voiceCallAudio != null ? ViewModelStores.getVolumeLevel(voiceCallAudio, 0) : absentValue);
            LifecycleManager lifecycleManager10 = LifecycleManager.instance;
            if (lifecycleManager10 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Z7.i_2 lastLowMemoryEntry = ViewModelStores.pairOf("LastLowMemoryDate", lifecycleManager10.getAppStartTime());
            LifecycleManager lifecycleManager11 = LifecycleManager.instance;
            if (lifecycleManager11 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // The array order is the order in which entries reach a8.j_2.A0; the last MemoryInfo
            // entry is built inline from the eleventh LifecycleManager read, which is checked just
            // above.
            return a8.j_2.A0(new Z7.i_2[]{appNameEntry, firebaseUserIdEntry, versionCodeEntry, versionNameEntry, appIdEntry,
                    packageNameEntry, manufacturerEntry, deviceEntry, brandEntry, systemEntry, rootedEntry, totalRamEntry,
                    lowRamEntry, availableRamEntry, thresholdRamEntry, freeDiscEntry, installerEntry, windowMetricsEntry,
                    displaySizeEntry, bigScreenEntry, darkModeEntry, fontScaleEntry, orientationType, autoRotationEntry,
                    timeEntry, localeEntry, providesContributions, mapContributions, firingScheduler, callTimeout,
                    simOperatorEntry, simOperatorNameEntry, simAvailableEntry, pingEntry, wifiEntry, cellularEntry,
                    providesInfoType, bluetoothPermissionEntry, lastKnownLocation, elementsWithInfo, itemInfo,
                    monitoredItemInfo, sessionInfo, writeStorageEntry, lastSampled, sessionThrottle, triggerInfo,
                    frontCameraEntry, trackedItems, geofencePendingIntent, geofences, runningActivitiesEntry,
                    firstInstallEntry, lastUpdateEntry, lastSeenEpoch, listOfScrollModeInfo, listOfPinnedScrollModeInfo,
                    providesModuleInfo, powerSaveEntry, lowPowerStandbyEntry, batteryListenerRegistered,
                    airplaneModeEntry, batteryLevelEntry, chargingEntry, providerHttpFactory, overlayModuleInfo,
                    analyticsInfo, storeAtPrinting, allowedStoreAtPrinting, didCrashOnPreviousExecution,
                    previousIssuesEntry, soundNotificationEntry, soundLevelAlarmEntry, soundLevelMusicEntry,
                    soundLevelRingEntry, soundLevelVoiceCallEntry, lastLowMemoryEntry,
                    ViewModelStores.pairOf("MemoryInfo", lifecycleManager11.getMemoryInfo())});
        } catch (Throwable thrown) {
            // Rethrows the original throwable, so callers see the exact type a probe raised,
            // including checked ones such as MalformedURLException from the URL constructor.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as-is; the
        // RuntimeException return type is never produced and only lets callers write throw
        // sneakyThrow(...) to satisfy Java's rule that the method must end in a return or throw.
        throw (T) thrown;
    }
}
