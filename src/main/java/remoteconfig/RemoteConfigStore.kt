package remoteconfig

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The user properties the app declares and sets, handed on to Firebase Analytics. Values are
 * kept so that distribute can hand them on again.
 */
class RemoteConfigStore {
    private val declaredKeys = LinkedHashSet<String>()
    private val values = LinkedHashMap<String, String>()

    /** Declares a user-property key, so a reset clears it too. */
    @Synchronized
    fun addValues(key: String) {
        declaredKeys += key
    }

    @Synchronized
    fun setValue(entry: Pair<String, String>) {
        values[entry.first] = entry.second
        Firebase.analytics.setUserProperty(entry.first, entry.second)
    }

    /** Hands every kept value on again. */
    @Synchronized
    fun distribute() {
        values.forEach { (key, value) -> Firebase.analytics.setUserProperty(key, value) }
    }

    /** Clears every declared or kept property. */
    @Synchronized
    fun reset() {
        (declaredKeys + values.keys).forEach { Firebase.analytics.setUserProperty(it, null) }
        values.clear()
    }
}
