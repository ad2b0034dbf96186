/*
 * Keeps elevation tile files with the ".hgt" extension in a directory under the app's external
 * files folder, and reads, writes and deletes them on the IO dispatcher by running coroutine
 * objects. After a successful write, or a deletion that succeeds for at least one tile, each entry
 * of the shared listener set is told to update its cache size. The same set is also read as
 * language tags by buildLocales, so its element type depends on how the instance is used.
 */
package app.core

import app.elevation2.DeleteFilesCoroutine
import app.elevation2.ReadFileCoroutine
import app.elevation2.WriteFileCoroutine
import app.lifecycle.LifecycleManager
import app.location.model.LatLngTile
import app.location.model.coordinateLabel
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AltitudeCache {
    // Holds the settings listeners or the language tags, depending on how the instance is used
    @JvmField
    val listeners: MutableSet<Any> = LinkedHashSet()
    val locales: MutableSet<Any>
        get() = listeners

    /** The ads library's banner tracker form (the same listener set holds its banner holders). */
    constructor(kind: Int) : this()

    constructor()

      companion object {
          @JvmStatic
          fun getAltitudeCacheDir()= runCatching {
              val activity = requireNotNull(LifecycleManager.instance).getLocalizedContext()

              val basePath = activity.getExternalFilesDir(null)?.path
                  ?: throw IllegalArgumentException("BasePath is null")

              // The escaped "\$" puts a literal dollar sign at the start of the directory name.
              val dir = File(basePath + File.separator + "\$location_lib_altitude_cache")
              // mkdirs runs only when the directory is missing, so an existing directory is reused
              // as it is.
              if (!dir.exists() && !dir.mkdirs()) {
                  throw IllegalArgumentException("Failed to create subdirectories")
              }
              dir
          }

        // Builds the path as the cache directory plus the tile's coordinate label plus ".hgt"; if
        // the directory step failed, that failure is passed on unchanged.
        @JvmName("getHgtFile")
        @JvmStatic
        fun getHgtFile(localeInfo: LatLngTile) = getAltitudeCacheDir().mapCatching { File(it.path + File.separator + localeInfo.coordinateLabel() + ".hgt") }
    }

    /** Deletes the tiles' files; one result per tile. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("refreshLocales")
    suspend fun refreshLocales(locales: Set<LatLngTile>) = withContext(Dispatchers.IO, DeleteFilesCoroutine(locales, this, null) as suspend CoroutineScope.() -> List<Result<Unit>>)
    .let { results ->
        if (results.any { it.isSuccess }) {
            // Every listener must be a SettingsFragment here, or the cast throws.
            this@AltitudeCache.listeners.forEach { (it as SettingsFragment).updateCacheSize() }
        }
        // Succeeds only if every per-tile result succeeded; with three results where the second
        // failed, the second result's exception is returned.
        results.runCatching { forEach { it.getOrThrow() } }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildLocales() = buildList<Locale?> {
        add(null)
        addAll((listeners as Set<String>).sorted().map(::Locale))
    }

    @Suppress("UNCHECKED_CAST")
    @JvmName("fetchElevation")
    suspend fun fetchElevation(locale: LatLngTile) = withContext(Dispatchers.IO, ReadFileCoroutine(this, locale, null) as suspend CoroutineScope.() -> Result<ByteArray>)

    @Suppress("UNCHECKED_CAST")
    @JvmName("writeHgtData")
    suspend fun writeHgtData(localeInfo: LatLngTile, data: ByteArray) = withContext(Dispatchers.IO, WriteFileCoroutine(this, localeInfo, data, null) as suspend CoroutineScope.() -> Result<Unit>)
    .also {
        // A failed write notifies no one.
        if (it.isSuccess) {
            listeners.forEach { (it as SettingsFragment).updateCacheSize() }
        }
    }
}
