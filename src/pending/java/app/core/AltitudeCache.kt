package app.core

import app.lifecycle.LifecycleManager
import com.melralor.gps.area.calculator.ui.settings.SettingsFragment
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AltitudeCache {
    // Holds the settings listeners or the language tags, depending on how the instance is used
    var locales: Set<Any> = emptySet()

      companion object {
          fun getAltitudeCacheDir()= runCatching {
              val activity = requireNotNull(LifecycleManager.instance).getLocalizedContext()

              val basePath = activity.getExternalFilesDir(null)?.path
                  ?: throw IllegalArgumentException("BasePath is null")

              val dir = File(basePath + File.separator + "\$location_lib_altitude_cache")
              // A race where the directory appears between exists() and mkdirs() still raises this
              // error.
              if (!dir.exists() && !dir.mkdirs()) {
                  throw IllegalArgumentException("Failed to create subdirectories")
              }
              dir
          }

        fun getHgtFile(localeInfo: LocaleInfo) = getAltitudeCacheDir().mapCatching { File(it.path + File.separator + localeInfo.getFilenamePrefix() + ".hgt") }
    }

    suspend fun refreshLocales(locales: Set<Locale>) = withContext(Dispatchers.IO) {
        loadLocales(locales, this)
    }.let { results ->
        if (results.any { it.isSuccess }) {
            // Listeners are notified once when at least one locale loaded, and per-locale failures
            // are still rethrown below as a single failed Result.
            this@AltitudeCache.locales.forEach { (it as SettingsFragment).onAltitudeCacheChanged() }
        }
        // The first failing result is the one that gets rethrown, so later failures are never
        // reported.
        results.runCatching { forEach { it.getOrThrow() } }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildLocales() = buildList<Locale?> {
        // The leading null entry comes before the sorted locales.
        add(null)
        // This cast only holds when locales contains language tags; with listeners stored it
        // throws ClassCastException.
        addAll((locales as Set<String>).sorted().map(::Locale))
    }

    suspend fun fetchElevation(locale: LocaleInfo) = withContext(Dispatchers.IO) {
        requestElevation(locale)
    }

    suspend fun writeHgtData(localeInfo: LocaleInfo, data: ByteArray) = withContext(Dispatchers.IO) {
        writeHgtDataInBackground(localeInfo, data)
    }.also {
        if (it.isSuccess) {
            // This cast only holds when locales holds SettingsFragment listeners.
            locales.forEach { (it as SettingsFragment).onAltitudeCacheChanged() }
        }
    }
}
