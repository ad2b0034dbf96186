/*
 * Builds one mixed list: the owner's sources, then the names, then a (key, stored value) pair for
 * each of the owner's keys. Both async blocks start in the given scope before either is awaited,
 * and the list keeps this order.
 */
package app.dynamiclink

import app.storage.nameToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ElevationDataLoader(
    private val owner: ElevationOwner,
    private val names: Set<String>,
) {

    suspend fun load(scope: CoroutineScope): List<Any?> {
        val defaultDeferred = scope.async {
            owner.sources()
        }

        val customDeferred = scope.async {
            names.toList()
        }

        // If either async block failed, its await rethrows that exception here.
        return buildList<Any?> {
            val defaultPoints = defaultDeferred.await()
            addAll(defaultPoints)

            val namesList = customDeferred.await()
            addAll(namesList)

            // Each configured key is paired with the value stored under its prefixed token
            owner.keys
                .map { name ->
                    val token = nameToken(owner.prefix + name)
                    val elevation = owner.bridge.values().read(token)
                    Pair(name, elevation)
                }
                .let { addAll(it) }
        }
    }
}
