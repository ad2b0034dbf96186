package app.elevation2

import app.core5.TileCache
import app.location.model.LatLngTile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Runs cache.load as a child async and lists it in cache.pending until it finishes. It then drops
 * the tile from pending and active and pairs the bytes with true.
 */
suspend fun CoroutineScope.fetchTile(cache: TileCache, tile: LatLngTile): Result<Pair<ByteArray, Boolean>> {
    val deferred = async {
        return@async cache.load(tile)
    }
    cache.pending[tile] = deferred
    val result = deferred.await()
    cache.pending.remove(tile)
    cache.active.remove(tile)
    return result.map { it to true }
}
