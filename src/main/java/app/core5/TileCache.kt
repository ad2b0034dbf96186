/*
 * Downloads and caches elevation tiles, or locates and processes files for a tutorials store,
 * depending on the kind passed to the constructor. Both roles share three untyped slots, and each
 * accessor casts them, so callers must only use the members that match the instance's layout. For
 * tiles, fetchTile awaits a download of the same tile that is still running, or switches to the
 * main dispatcher to start a new one. downloadElevationTile builds the tile URL, downloads on the
 * IO dispatcher, clears the matching view-model loading markers and gunzips the bytes. For the
 * store, getBaseDirectory and resolveFile build paths under the app's external files directory,
 * and collectEntries prepares both directories before reading entries.
 */
package app.core5

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.elevation.ElevationViewModel
import app.elevation2.downloadFile
import app.elevation2.fetchTile as fetchTileInScope
import app.lifecycle.LifecycleManager
import java.util.Collections
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream
import app.location.model.LatLngTile
import app.location.model.coordinateLabel
import app.location.model.latitudeLabel
import app.location3.DownloadListener
import app.progress.TileDownloadProgress
import app.tutorials.AllDirectoriesTask
import app.tutorials.DirectoryTask
import app.tutorials.EntriesTask
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import kotlin.reflect.KClass
import kotlin.time.TimeSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared holder for several roles; [kind] selects which branch the shared methods take.
 */
class TileCache {
    /**
     * Fixed at construction: the single-argument constructor builds the tile layout for 29 and the
     * directory layout for any other value.
     */
    val kind: Int
    /**
     * In the directory layout first holds a Context, so reading pending, active or viewModels on
     * such an instance fails its cast with ClassCastException.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /** Kind 29: running downloads by tile. */
    val pending: LinkedHashMap<LatLngTile, Deferred<Result<ByteArray>>>
        get() = first as LinkedHashMap<LatLngTile, Deferred<Result<ByteArray>>>

    /** Kind 29: tiles whose running download is being cancelled (DownloadListener aborts them). */
    val active: LinkedHashSet<LatLngTile>
        get() = second as LinkedHashSet<LatLngTile>
    /**
     * Returns the same set object as active; both names read second.
     */
    val cancelledTiles: LinkedHashSet<LatLngTile>
        get() = active

    /** Kind 29: the view models told about download progress. */
    val viewModels: MutableSet<ElevationViewModel>
        get() = third as MutableSet<ElevationViewModel>
    /**
     * Returns the same set object as viewModels; both names read third.
     */
    val listeners: MutableSet<ElevationViewModel>
        get() = viewModels

    /** Kind 29: downloads and unpacks the tile (one fetch of [fetchTile]). */
    suspend fun load(tile: LatLngTile): Result<ByteArray> = downloadElevationTile(this, tile)

    /**
     * The getOrThrow calls mean a failure in either directory step stops the run before
     * EntriesTask and comes back as the failed Result; third must hold a String, as it does in the
     * directory layout.
     */
    suspend fun collectEntries(name: String, files: List<*>): Result<List<*>> = runCatching {
        processDirectory(name).getOrThrow()
        processDirectory(third as String).getOrThrow()
        withContext(Dispatchers.IO, EntriesTask(this, files, name))
    }

    /**
     * AllDirectoriesTask runs as the block on the IO dispatcher, and anything it throws becomes a
     * failed Result.
     */
    suspend fun processAll(): Result<Unit> = runCatching {
        withContext(Dispatchers.IO, AllDirectoriesTask(this))
    }

    /**
     * Same pattern as processAll, for a single named directory.
     */
    suspend fun processDirectory(name: String): Result<Unit> = runCatching {
        withContext(Dispatchers.IO, DirectoryTask(this, name))
    }

    /** The tutorial store's names used by SuspendHelper (highlight screenshots). */
    suspend fun refreshAll(): Result<Unit> = processAll()

    /**
     * Delegates unchanged to collectEntries.
     */
    suspend fun writeAndPublish(name: String, files: List<*>): Result<List<*>> = collectEntries(name, files)

    /**
     * The whole payload is decompressed into memory, and a malformed gzip stream gives a failed
     * Result instead of throwing.
     */
    suspend fun decodeBytes(bytes: ByteArray): Result<ByteArray> =
        withContext(Dispatchers.IO) { runCatching { GZIPInputStream(bytes.inputStream()).use { it.readBytes() } } }


    /** Waits for a tile download already in progress; returns false when there is none. */
    suspend fun awaitTileDownload(tile: LatLngTile): Boolean {
        // A cancelled or finished Deferred counts as no download, so only a running one is
        // awaited.
        var pending = (first as LinkedHashMap<LatLngTile, Deferred<Result<ByteArray>>>)[tile]
        if (pending == null || pending.isCancelled || pending.isCompleted) {
            pending = null
        }
        if (pending == null) {
            return false
        }
        (second as LinkedHashSet<LatLngTile>).add(tile)
        // The tile stays in second for the whole wait; the download's own Result is discarded and
        // only true is returned.
        pending.await()
        (second as LinkedHashSet<LatLngTile>).remove(tile)
        return true
    }


    /** Reuses a running download of the tile if there is one, otherwise starts a new fetch. */
    @JvmName("fetchTile")
    suspend fun fetchTile(tile: LatLngTile): Result<Pair<ByteArray, Boolean>> {
        // Same liveness filter as awaitTileDownload.
        var pending = (first as LinkedHashMap<LatLngTile, Deferred<Result<ByteArray>>>)[tile]
        if (pending == null || pending.isCancelled || pending.isCompleted) {
            pending = null
        }
        if (pending == null) {
            // The Boolean in the returned pair is decided by fetchTileInScope.
            return withContext(Dispatchers.Main) { fetchTileInScope(this@TileCache, tile) }
        }
        // A reused download always reports false as the pair's second element.
        return pending.await().map { bytes -> Pair(bytes, false) }
    }

    /**
     * A null external path fails the first Result, and getOrThrow rethrows it inside the second,
     * so callers see one failure. Example: with second set to "tutorials_lib", the result is
     * <external dir>/tutorials_lib.
     */
    fun getBaseDirectory(): Result<File> {
        val basePath = runCatching {
            val context = first as Context
            val path = context.getExternalFilesDir(null)?.path
            path ?: throw IllegalArgumentException("BasePath is null")
        }
        return runCatching {
            val dir = File(basePath.getOrThrow() + File.separator + (second as String))
            // An existing directory is returned as is; a failed mkdirs gives a failed Result.
            if (!dir.exists() && !dir.mkdirs()) {
                throw IllegalStateException("Directory does not exists")
            }
            dir
        }
    }


    /**
     * downloadFile runs on the IO dispatcher, and the listener is passed through with the call.
     */
    @JvmName("downloadBytes")
    suspend fun downloadBytes(url: String, listener: DownloadListener): Result<ByteArray> =
        withContext(Dispatchers.IO) { downloadFile(url, listener) }

    /**
     * Stores the slots as given, with no check that they fit kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }


    /**
     * A weak-keyed set lets view models that are otherwise unreachable drop out without removal;
     * the other branch needs LifecycleManager.instance and throws IllegalArgumentException when it
     * is null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                first = LinkedHashMap<LatLngTile, Deferred<Result<ByteArray>>>()
                second = LinkedHashSet<LatLngTile>()
                third = Collections.newSetFromMap(WeakHashMap<ElevationViewModel, Boolean>())
            }
            else -> {
                val holder = requireNotNull(LifecycleManager.instance)
                first = holder.application.applicationContext
                second = "tutorials_lib"
                third = "tmp_tutorials_lib"
            }
        }
    }


    companion object {
        /** Setting that points the tile downloads at another server, such as the local tile server in stubs/. */
        const val TILES_BASE_URL_PROPERTY = "elevation.tiles.baseUrl"

        /**
         * Only the base directory is created; the named file itself is neither created nor
         * checked.
         */
        @JvmName("resolveFile")
        @JvmStatic
        fun resolveFile(base: TileCache, name: String): Result<File> = runCatching {
            val baseDir = base.getBaseDirectory().getOrThrow()
            File(baseDir.path + File.separator + name)
        }

        @JvmStatic
        fun parseTrailingNumber(base: TileCache, file: File): Int {
            // Takes the segment before the last underscore of the whole path: "dir/tile_12_ab"
            // splits into ["dir/tile", "12", "ab"], giving 12. A path with no underscore or with a
            // non-numeric segment gives -1.
            val path = file.path
            val parts = path.split("_")
            val secondLast = parts.getOrNull(parts.size - 2)
            secondLast?.toIntOrNull()?.let { return it }
            return -1
        }

        @JvmName("downloadElevationTile")
        @JvmStatic
        suspend fun downloadElevationTile(
            self: TileCache,
            tile: LatLngTile,
        ): Result<ByteArray> {
            // The base can be overridden by a JVM system property; the tile labels supply the
            // folder and file name, which ends in .hgt.gz.
            val url = System.getProperty(TILES_BASE_URL_PROPERTY, "https://s3.amazonaws.com/elevation-tiles-prod/skadi/") +
                tile.latitudeLabel() + "/" +
                tile.coordinateLabel() + ".hgt.gz"
            Log.d("halo_location_lib", arrayOf<Any>("Downloading elevation tile $tile").joinToString(", "))
            // The monotonic mark measures the time logged after the download.
            val mark = TimeSource.Monotonic.markNow()
            val listener = DownloadListener(self, 2, tile)
            val result = self.downloadBytes(url, listener)
            Log.d(
                "halo_location_lib",
                arrayOf<Any>("Finished in " + mark.elapsedNow() + " downloading elevation tile " + tile).joinToString(", "),
            )
            // Clear the loading marker of every view model that was waiting for this tile.
            for (vm in (self.third as Set<ElevationViewModel>)) {
                // Only view models whose current progress names this tile are reset, and this
                // happens whether the download succeeded or failed.
                val state = vm.loadingState2
                val loading = state.value as TileDownloadProgress?
                if ((if (loading != null) loading.tile else null) == tile) {
                    state.value = null
                }
            }
            // Decoding runs only on a successful download; a gunzip failure becomes a failed
            // Result through mapCatching.
            return result.mapCatching { bytes -> self.decodeBytes(bytes).getOrThrow() }
        }
    }
}
