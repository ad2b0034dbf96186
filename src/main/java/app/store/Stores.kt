package app.store

import android.content.Context
import android.content.SharedPreferences

/** The app's private preferences file [name] as a small key-value store. */
fun openStore(context: Context, name: String): KeyValueStore =
    KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE))

class KeyValueStore(val preferences: SharedPreferences) {
    /** Writes the entry [entry] returns. */
    fun update(entry: () -> Pair<String, String>) {
        val (key, value) = entry()
        // apply writes in the background, but these preferences return the new value at once.
        preferences.edit().putString(key, value).apply()
    }
}
