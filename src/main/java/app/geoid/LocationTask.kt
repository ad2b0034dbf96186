package app.geoid

import java.util.concurrent.ConcurrentHashMap

/** Location tasks by key whose result waits to be written into the "location_lib" store. */
object LocationTask {
    /**
     * A concurrent map, because tasks may be added and read on different threads.
     */
    @JvmField
    val tasks: MutableMap<String, LocationTaskImpl> = ConcurrentHashMap()
}

/** One task; [pendingResult] is its last result, reported once under [key]. */
class LocationTaskImpl(val key: String) {
    /**
     * Volatile, so a result written on one thread is seen by the thread reporting it.
     */
    @Volatile
    var pendingResult: String? = null

    @Volatile
    var isReported: Boolean = false

    fun report(result: String): Pair<String, String> = key to result
}
