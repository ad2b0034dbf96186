package app.dynamiclink

import android.content.Context
import app.lifecycle.LifecycleManager
import app.prefs.EditablePrefs
import app.prefs.PrefKey
import app.prefs.PreferenceStore
import kotlinx.coroutines.coroutineScope
import prefs.LoggerFactory

/**
 * Keeps what an error report needs: the last screens and events (in memory, newest last) and the
 * remote-config and user-property fields set so far (in the "firebase-tracker" preferences under
 * [prefix], their names in [keysName]). The stored fields are cleared when the version code changes.
 */
class AnalyticsTracker {
    @JvmField val prefix = "field_"
    @JvmField val keysName = PrefKey("fieldKeys")
    @JvmField val versionKey = PrefKey("versionCode")
    /**
     * Built with the tracker: LifecycleManager.instance must already be set, or context() throws.
     */
    private val store: PreferenceStore = LoggerFactory.create(context(), "firebase-tracker")

    /**
     * Loaded from storage once. Afterwards, this in-memory set is the one extended, in insertion
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val keys: MutableSet<String> =
        LinkedHashSet((store.snapshot().get(keysName) as Set<String>?).orEmpty())
    private val screens = ArrayDeque<String>()
    private val events = ArrayDeque<String>()

    init {
        val versionCode = requireNotNull(LifecycleManager.instance).versionCode.toString()
        // A missing version key also differs, so the first run clears too; there is nothing stored
        // yet at that point.
        if (store.snapshot().get(versionKey) != versionCode) {
            // Clearing runs before the new version is written, so the old fields go under the old
            // key set.
            clear()
            store.applyEdits { (it as EditablePrefs).put(versionKey, versionCode); Unit }
        }
    }

    fun logScreenViewed(screenName: String) = remember(screens, screenName)

    fun logEvent(eventName: String) = remember(events, eventName)

    fun logRemoteConfigField(key: String, value: String) {
        store.applyEdits {
            val edit = it as EditablePrefs
            edit.put(PrefKey(prefix + key), value)
            // The key set is written back only when the key is new.
            if (keys.add(key)) edit.put(keysName, LinkedHashSet(keys))
            Unit
        }
    }

    /** The stored fields, by bare key. */
    fun fields(): Map<String, Any?> {
        val snapshot = store.snapshot()
        // A key whose value is missing maps to null.
        return keys.associateWith { snapshot.get(PrefKey(prefix + it)) }
    }

    /** Forgets every stored field. */
    fun clear() {
        // The copy keeps the old keys available to the edit block after keys is emptied.
        val old = keys.toList()
        keys.clear()
        store.applyEdits {
            val edit = it as EditablePrefs
            old.forEach { key -> edit.put(PrefKey(prefix + key), null) }
            edit.put(keysName, null)
            Unit
        }
    }

    /**
     * The text of an error report: the error, the stored fields, the values of every [sources]
     * entry, and the recent screens and events.
     */
    suspend fun buildErrorReport(error: Throwable, sources: Set<ConfigSource>): Result<String> = runCatching {
        // coroutineScope returns only when every source's child has finished. Any exception from a
        // source or from building the text becomes a failed Result.
        val sourceValues = coroutineScope { sources.collectFlows()(this) }
        buildString {
            append("Error: ").append(error.stackTraceToString()).append('\n')
            fields().forEach { (key, value) -> append(key).append(": ").append(value).append('\n') }
            sourceValues.forEach { append(it).append('\n') }
            append("Screens: ").append(screens.joinToString(", ")).append('\n')
            append("Events: ").append(events.joinToString(", ")).append('\n')
        }
    }

    /** The frame-based entry of [buildErrorReport]: a null error reports an IllegalStateException. */
    @JvmName("runSuspend")
    suspend fun runSuspend(error: Throwable?, sources: Set<ConfigSource>?): Result<String> =
        buildErrorReport(error ?: IllegalStateException("No error"), sources.orEmpty())

    private fun remember(list: ArrayDeque<String>, name: String) {
        // Locking the deque keeps the add and the trim together when names are logged from several
        // threads.
        synchronized(list) {
            list.addLast(name)
            // At most 20 names are kept: logging a 21st drops the oldest.
            if (list.size > MAX_ENTRIES) list.removeFirst()
        }
    }

    companion object {
        private const val MAX_ENTRIES = 20

        @JvmStatic
        fun context(): Context = requireNotNull(LifecycleManager.instance).localizedContext
    }
}
