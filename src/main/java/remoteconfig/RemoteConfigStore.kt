package remoteconfig

import android.content.Context
import app.lifecycle.LifecycleManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/**
 * The user properties the app declares and sets, kept in the "firebase-user-properties"
 * preferences so they survive restarts, and handed on to Analytics (user properties) and
 * Crashlytics (custom keys).
 */
class RemoteConfigStore {
    private val prefs = requireNotNull(LifecycleManager.instance).localizedContext
        .getSharedPreferences("firebase-user-properties", Context.MODE_PRIVATE)

    /** Declares [key]; a declared key without a value is handed on as "null". */
    fun addValues(key: String) {
        // null.toString() is the text "null". A key that already has a value keeps it, so
        // declaring it again is harmless.
        if (!prefs.contains(key)) prefs.edit().putString(key, null.toString()).apply()
    }

    /** Stores the value of a key and hands it on at once. */
    fun setValue(entry: Pair<String, String>) {
        // apply writes to disk in the background, but the new value is visible to reads such as
        // distribute at once.
        prefs.edit().putString(entry.first, entry.second).apply()
        send(entry.first, entry.second)
    }

    /** First start: every declared key loses its value. */
    fun reset() {
        val edit = prefs.edit()
        // Only keys already in the file are cleared. Every value stays a string.
        prefs.all.keys.forEach { edit.putString(it, null.toString()) }
        edit.apply()
    }

    /** Hands every stored value on again. */
    fun distribute() {
        // toString gives the text of any stored value. A null entry would be sent as "null".
        prefs.all.forEach { (key, value) -> send(key, value.toString()) }
    }

    private fun send(key: String, value: String) {
        Firebase.analytics.setUserProperty(key, value)
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
