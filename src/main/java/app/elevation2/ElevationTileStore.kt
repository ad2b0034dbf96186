package app.elevation2

import app.core.AltitudeCache
import app.core5.TileCache
import app.location.model.LatLngTile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The elevation tile store: .hgt tiles kept on disk ([diskCache]) and fetched from the tile server
 * ([networkSource]) when missing, decoded into [ElevationTileHolderImpl].
 */
class ElevationTileStore {
    @JvmField
    val diskCache = AltitudeCache()

    @JvmField
    val networkSource = TileCache(29)

    /** Tiles stored on disk with their file sizes in bytes. */
    fun listDiskTiles(): Map<LatLngTile, Long> {
        // Without a cache directory, or when listing fails, the result is an empty map rather than
        // an error.
        val dir = AltitudeCache.getAltitudeCacheDir().getOrNull() ?: return emptyMap()
        val files = dir.listFiles() ?: return emptyMap()
        // Files whose names are not tile names are left out.
        return files.mapNotNull { file -> parseTile(file)?.let { it to file.length() } }.toMap()
    }

    /** Deletes the tiles' files from disk (clears the elevation cache). */
    @JvmName("evictTiles")
    suspend fun evictTiles(tiles: Set<LatLngTile>): Result<Unit> = diskCache.refreshLocales(tiles)

    /** The tile's heights, from disk or (when [force]) downloaded and stored. */
    @JvmName("getElevationTile")
    suspend fun getElevationTile(tile: LatLngTile, force: Boolean): Result<ElevationTileHolderImpl> = runCatching {
        // A failure in either loading or decoding ends in a failed Result; without bytes, decoding
        // is never tried.
        val bytes = loadTile(tile, force).getOrThrow()
        ElevationTileHolderImpl(tile, decodeTile(bytes).getOrThrow())
    }

    /** The tile's .hgt bytes: the disk copy, else when [force] a download that is then written to disk. */
    @JvmName("loadTile")
    suspend fun loadTile(tile: LatLngTile, force: Boolean): Result<ByteArray> {
        val local = diskCache.fetchElevation(tile)
        // Without force, a tile missing on disk stays a failure and nothing is downloaded.
        if (local.isSuccess || !force) return local
        return networkSource.fetchTile(tile).mapCatching { (bytes, fresh) ->
            // A download shared with another request was already written by that request.
            if (fresh) diskCache.writeHgtData(tile, bytes).getOrThrow()
            bytes
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("decodeTile")
    suspend fun decodeTile(bytes: ByteArray): Result<Array<ShortArray>> = runCatching {
        // Decoding runs on Dispatchers.Default, so a caller on the main thread is not blocked.
        withContext(Dispatchers.Default, DecodeContinuation(bytes, null) as suspend CoroutineScope.() -> Array<ShortArray>)
    }

    companion object {
        @JvmField
        val instance = ElevationTileStore()

        private val TILE_NAME = Regex("([NS])(\\d{2})([EW])(\\d{3})\\.hgt")

        /** "N47E008.hgt" -> its tile; other files give null. */
        fun parseTile(file: File): LatLngTile? {
            // matchEntire needs the whole name to match, so "N47E008.hgt.tmp" or "n47e008.hgt"
            // gives null.
            val match = TILE_NAME.matchEntire(file.name) ?: return null
            val (ns, lat, ew, lng) = match.destructured
            // The digits stay unsigned and the flags carry the hemisphere: S12W077 gives 12, 77,
            // false, false. A constructor exception becomes null.
            return runCatching { LatLngTile(lat.toInt(), lng.toInt(), ns == "N", ew == "E") }.getOrNull()
        }
    }
}
