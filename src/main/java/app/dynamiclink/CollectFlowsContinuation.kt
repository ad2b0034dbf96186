package app.dynamiclink

import kotlinx.coroutines.CoroutineScope

// Gathers the entries of every source into a single list
fun Set<ConfigSource>.collectFlows(): suspend CoroutineScope.() -> List<Any?> {
    val sources = this
    return {
        val result = ArrayList<Any?>()
        // Entries keep the iteration order of the set and the order within each source.
        for (source in sources) {
            result.addAll(source.produce().let { if (it is Map<*, *>) it.entries else listOf(it) })
        }
        result
    }
}
