/*
 * Connects the app to Firebase Analytics, Crashlytics and Remote Config, and logs which fragment
 * screens are visible. Construction loads or creates a persistent user id, gives that id to
 * Crashlytics and Analytics, snapshots the active remote config values and then starts a
 * background refresh. Fragments passed to trackScreen are kept in a weak map and observed, so
 * their lifecycle callbacks log screen views. A refresh that changes the values passes them to the
 * store and to every registered ConfigChangeListener. Events and errors go both to the local
 * AnalyticsTracker and to Firebase.
 */
package app.dynamiclink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.W
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.State as o_2
import androidx.lifecycle.LifecycleOwner as w_2
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melralor.gps.area.calculator.R
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment
import java.net.URL
import java.util.UUID
import java.util.WeakHashMap
import app.prefs.PrefKey as stringKey
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import app.lifecycle.CallIfNoMoreImportant
import app.lifecycle.LifecycleManager
import network.suspendIfDisconnected
import androidx.appcompat.app.AppCompatActivity as j_2
import remoteconfig.RemoteConfigStore
import prefs.LoggerFactory.create as preferenceStore
import java.util.concurrent.CopyOnWriteArraySet as newListenerSet
import androidx.fragment.app.Fragment as z_2
import app.lifecycle.AppStartListener
import app.lifecycle.ResultCode
import app.prefs.EditablePrefs

class FirebaseManager : FirebaseBridge, DefaultLifecycleObserver {
    /**
     * Throws when no id is stored. The constructor stores one, so this succeeds once a
     * FirebaseManager has been built.
     */
    override fun getUserId(): String =
        requireNotNull(
            preferenceStore(getAppContext(), "firebase-manager-lib-android").snapshot().get(KEY_FIREBASE_ID) as String?
        )

    /**
     * Property initializers run before a secondary constructor's body, so this key is ready when
     * the constructor reads it.
     */
    private val KEY_FIREBASE_ID = stringKey("FirebaseIdV1")
    @JvmField val userIdKey = KEY_FIREBASE_ID

    private val analyticsTracker = AnalyticsTracker()
    private val remoteConfigStore = RemoteConfigStore()
    /**
     * Weak keys let fragments be collected even if onDestroy never removes them.
     */
    private val screenNames = WeakHashMap<w_2, String>()
    /**
     * Copy-on-write sets give each iteration a stable snapshot, even if members are added or
     * removed meanwhile.
     */
    private val configSources: MutableSet<ConfigSource> = newListenerSet()

    private val configListeners: MutableSet<ConfigChangeListener> = newListenerSet()

    /**
     * The map is replaced and never mutated, so fetchRemoteConfig can detect a change by comparing
     * it with the previous map.
     */
    private var remoteConfig: Map<String, String> = emptyMap()

    constructor() {
        // The availability check is launched rather than awaited, so the listener returns
        // ResultCode.NOT_HANDLED at once.
        val onAppStart = object : AppStartListener { override suspend fun onAppStart(activity: j_2): Any {
            W.f(activity).launch { makePlayServicesAvailable(activity) }; return ResultCode.NOT_HANDLED }
        }

        require("@" in "feedback@app.example") { "Wrong email format" }

        // A missing stored id means a first start: the stored config state is reset
        val firebaseId = when (val id = preferenceStore(getAppContext(), "firebase-manager-lib-android")
            .snapshot().get(KEY_FIREBASE_ID) as String?) {
            // Returning null makes the elvis below generate a UUID and store it under
            // FirebaseIdV1.
            null -> {
                remoteConfigStore.reset()
                id
            }

            else -> {
                // On later starts the stored values are distributed and the same id is reused, so
                // both Firebase ids stay stable across launches.
                remoteConfigStore.distribute()
                id
            }
        } ?: UUID.randomUUID().toString().also { newId ->
            preferenceStore(getAppContext(), "firebase-manager-lib-android").applyEdits { (it as EditablePrefs).set(KEY_FIREBASE_ID, newId) }
        }

        getCrashlytics().setUserId(firebaseId)
        getAnalytics().setUserId(firebaseId)
        // Read from values Remote Config has already activated, so getConfigValues has data before
        // the network refresh ends.
        remoteConfig = fetchRemoteConfigValues()
        Log.d(TAG, "Starting app with remote config $remoteConfig")
        val application = requireNotNull(LifecycleManager.instance)
        application.addAppStartListener(onAppStart, CallIfNoMoreImportant(0.99))
        // The refresh is launched and not awaited, so construction never waits for the network.
        W.f(application.processLifecycle).launch {
            refreshRemoteConfig()
        }
    }

    suspend fun makePlayServicesAvailable(activity: j_2) {
        // Any failure is sent to Crashlytics with no metadata and logged; it is never rethrown.
        runCatching {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity).await()
        }.exceptionOrNull()?.let { ex ->
            logError(ex, emptyMap<String, String>())
            Log.d(TAG, ex.toString(), ex)
        }
    }

    /**
     * Re-logs the first tracked screen at RESUMED or later, or passes null if none is. WeakHashMap
     * order is unspecified, so with several resumed screens any one may be chosen.
     */
    override fun onPause(source: w_2) {
        logScreenView(screenNames.toList().firstOrNull {
            it.first.lifecycle.currentState >= o_2.RESUMED }?.second)
    }

    override fun onStart(source: w_2) = Unit

    /**
     * Dropping the entry keeps onPause from considering this screen again.
     */
    override fun onDestroy(source: w_2) {
        screenNames -= source
    }

    override fun register(f_: ConfigSource) {
        configSources += f_
    }

    override fun onCreate(source: w_2) {
        // getValue throws if the owner was never passed to trackScreen.
        logScreenView(screenNames.getValue(source))
    }

    override fun logError(
        error: Throwable,
        metadata: Map<*, *>
    ) {
        // Keys and values are stringified, so a null value is stored as "null". The keys are set
        // before recordException so they go with this report.
        getCrashlytics().setCustomKeys {
            metadata.forEach { (name, value) -> key(name.toString(), value.toString()) }
        }
        getCrashlytics().recordException(error)
    }

    /**
     * Hands the error and the current config sources to AnalyticsTracker.buildErrorReport.
     */
    override suspend fun recordException(error: Throwable): Any = errorReport(error)

    suspend fun errorReport(
        error: Throwable
    ) = analyticsTracker.buildErrorReport(error, configSources)

    override fun setEventListener(
        listenerRef: ConfigChangeListener
    ) {
        configListeners += listenerRef
    }

    override fun registerCallback(
        listenerRef: ConfigSource
    ) {
        // Removes the source; it is the reverse of register.
        configSources -= listenerRef
    }

    override fun getConfigValues(): Map<*, *> = remoteConfig

    override fun attachSettings(
        listenerRef: SettingsFragment
    ) {
        // Removes the fragment from the change listeners, so it no longer receives refreshed maps.
        configListeners -= listenerRef
    }

    /**
     * The local tracker only gets non-null names, but the Firebase screen_view event is sent
     * regardless.
     */
    private fun logScreenView(screenName: String?) {
        screenName?.let {
            Log.d(TAG, "Logging screen view $screenName")
            analyticsTracker.logScreenViewed(it)
        }

        val screenViewEventName = "M$screenName"
        // Example: "Home" is sent as "MHome"; names are cut to 36 characters after the prefix.
        getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenViewEventName.limit(36))
        })
    }

    override fun createShareIntent(
        pickerTitle: String,
        extraText: String?
    ): Intent {
        // The subject is the localized feedback title followed by pickerTitle.
        val feedbackHeader = "${AnalyticsTracker.context().getString(R.string.about_feedback_intent_title)} $pickerTitle"

        // The body is extraText if given, a blank line, then app name, version name and code,
        // maker and model, Android release, and pickerTitle again as the device name.
        val appInfoText = StringBuilder().apply {
            if (extraText != null) {
                append(extraText)
            }
        }.append("\n\n")
            .append(AnalyticsTracker.context().getString(R.string.setting_app_name)).append(": ")
            .append(requireNotNull(LifecycleManager.instance).appName).append("\n")
            .append(AnalyticsTracker.context().getString(R.string.setting_version)).append(": ")
            .append("${requireNotNull(LifecycleManager.instance).versionName} (${requireNotNull(LifecycleManager.instance).versionCode})")
            .append("\n")
            .append(AnalyticsTracker.context().getString(R.string.setting_device_manufacturer)).append(": ")
            .append("${Build.MANUFACTURER} ${Build.MODEL}").append("\n")
            .append(AnalyticsTracker.context().getString(R.string.setting_device_os)).append(": ")
            .append("Android ${Build.VERSION.RELEASE}").append("\n")
            .append(AnalyticsTracker.context().getString(R.string.setting_device_device_name)).append(": ")
            .append(pickerTitle).append("\n")
            .toString()

        val emailIntent = Intent().apply {
            // SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient comes
            // from EXTRA_EMAIL.
            action = Intent.ACTION_SENDTO
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
            putExtra(Intent.EXTRA_SUBJECT, feedbackHeader)
            putExtra(Intent.EXTRA_TEXT, appInfoText)
        }

        return Intent.createChooser(emailIntent, AnalyticsTracker.context().getString(R.string.send_email))
    }

    override fun declareKey(reminderText: String) {
        remoteConfigStore.addValues(reminderText)
    }

    /**
     * Reports whether Crashlytics recorded a crash in the app's previous run.
     */
    override fun isEnabled() = getCrashlytics().didCrashOnPreviousExecution()

    override fun onResume(source: w_2) {}

    override fun onStop(source: w_2) {}

    override fun trackScreen(screenName: String, screen: z_2) {
        screenNames[screen] = screenName
        // The map entry is written first because adding an observer replays lifecycle events up to
        // the current state, and onCreate reads the map.
        screen.lifecycle.addObserver(this)

        if (screen.lifecycle.currentState >= o_2.RESUMED) {
            logScreenView(screenName)
        }
    }

    @JvmName("refreshRemoteConfig")
    suspend fun refreshRemoteConfig(): Result<Boolean> {
        val isUpdated = fetchRemoteConfig()

        if (isUpdated.getOrDefault(false)) {
            Log.d(TAG, "Updated remote config $remoteConfig")
            remoteConfigStore.distribute()
            // Each listener receives the whole new map, not only the changed keys.
            configListeners.forEach { it.accept(remoteConfig) }
        }

        return isUpdated
    }

    @JvmName("fetchRemoteConfig")
    suspend fun fetchRemoteConfig(): Result<Boolean> = runCatching {
        // If the connectivity check fails, getOrThrow rethrows inside runCatching, so the Firebase
        // fetch is skipped and that failure is returned.
        suspendIfDisconnected(URL("https://www.google.com/"), 5.seconds).getOrThrow()
        val previousRemoteConfig = remoteConfig
        FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
        remoteConfig = fetchRemoteConfigValues()
        // Success(true) only if the activated map differs; activating identical values yields
        // success(false).
        remoteConfig != previousRemoteConfig
    }

    override fun setUserProperty(value: Any?, key: String) {
        // A null value becomes the string "null" before it reaches the store and the tracker.
        val nonNullValue = value.toString()

        remoteConfigStore.setValue(key to nonNullValue)

        analyticsTracker.logRemoteConfigField(key, nonNullValue)
    }

    /**
     * Null when remoteConfigId is missing; the cast throws if a non-string is stored there.
     */
    override fun getSessionId() = AnalyticsEvents.analytics.getConfigValues()["remoteConfigId"] as String?

    override fun logEvent(
        eventName: String,
        params: Map<*, *>
    ) {
        analyticsTracker.logEvent(eventName)
        // Example: a 45-character name becomes M plus its first 39 characters. Parameter values
        // are cut to 36 characters, while keys are kept whole.
        val eventNameTruncated = "M$eventName".limit(40)
        return getAnalytics().logEvent(
            eventNameTruncated, Bundle().apply {
                for ((key, value) in params) {
                    putString(key.toString(), value.toString().limit(36))
                }
            })
    }

    companion object {
        @get:JvmSynthetic
        internal val TAG = "halo_firebase_lib"

        // Non-blank values only, trimmed
        fun fetchRemoteConfigValues(): Map<String, String> =
            FirebaseRemoteConfig.getInstance().all.entries.mapNotNull { (key, value) ->
                value.asString().trim().takeUnless { it.isBlank() }?.let { key to it }
            }.toMap()

        fun getAnalytics(): FirebaseAnalytics = Firebase.analytics

        fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        @JvmStatic
        fun getAppContext(): Context {
            // Throws if LifecycleManager has no instance yet; otherwise the application's
            // localized context is returned.
            val application = requireNotNull(LifecycleManager.instance)
            return application.getLocalizedContext()
        }

        /**
         * Longer strings keep their first maxLength characters; shorter ones are returned as they
         * are.
         */
        private fun String.limit(maxLength: Int) =
            if (length > maxLength) substring(0 until maxLength) else this
    }
}
