package app.storage2

import android.content.Context
import app.xml.XmlDocuments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileLoader(
    @JvmField val context: Context,
    val handler: app.cache.FileStore,
    // Selects the format: 0 is KML, any other value GPX
    val mode: Int
) {
    @JvmField val documents = XmlDocuments(context)

    /** The file name extension of the format. */
    val extension: String get() = if (mode == 0) "kml" else "gpx"

    /**
     * Writes the measurements into [dir] (the export file) as one KML or GPX document; a write
     * error fails the Result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("saveFiles")
    suspend fun saveFiles(dir: File, files: List<*>): Result<Unit> =
        when (mode) {
            0 -> runCatching {
                withContext(Dispatchers.IO, KmlWriteTask(this@FileLoader, dir, files, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> runCatching {
                withContext(Dispatchers.IO, GpxWriteTask(this@FileLoader, dir, files, null) as suspend CoroutineScope.() -> Unit)
            }
        }

    /**
     * One ParseResult per placemark (KML) or track (GPX) of the file [dir]; an unreadable document
     * fails the Result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("loadFiles")
    suspend fun loadFiles(dir: File): Result<List<ParseResult>?> =
        when (mode) {
            0 -> runCatching {
                withContext(Dispatchers.IO, KmlParseTask(this@FileLoader, dir, null) as suspend CoroutineScope.() -> List<ParseResult>)
            }
            else -> runCatching {
                withContext(Dispatchers.IO, GpxParseTask(this@FileLoader, dir, null) as suspend CoroutineScope.() -> List<ParseResult>)
            }
        }
}
