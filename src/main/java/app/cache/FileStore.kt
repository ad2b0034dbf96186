/*
 * Creates, loads and shares files in an app-specific external directory named my_files, and
 * returns each outcome as a Result. createTimestampedFile first makes sure the directory exists
 * through ensureStorageDirectory, then creates an empty file in it through ensureFile. The suspend
 * methods run their work as coroutine blocks on the IO dispatcher. getShareUri turns a file into a
 * content URI, using an authority built from the app id.
 */
package app.cache

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.lifecycle.LifecycleManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class FileStore(
    @JvmField val context: Context,
    private val lifecycleManager: LifecycleManager,
) {
    companion object {
        @JvmStatic @JvmName("ensureFile")
        fun ensureFile(file: File): Result<File> = runCatching {
            if (!file.exists()) {
                // createNewFile returns false if the file appeared in the meantime. check then
                // throws, and the Result becomes a failure.
                check(file.createNewFile()) { "File does not exist" }
            }
            file
        }
    }

    @JvmName("ensureStorageDirectory")
    fun ensureStorageDirectory(): Result<String> = runCatching {
        // getExternalFilesDir returns null when shared storage is unavailable, and that case
        // becomes the "Base path is null" failure.
        context.getExternalFilesDir(null)?.path?.let { path ->
            File(path + File.separator + "my_files").let { directory ->
                if (!directory.exists()) {
                    check(directory.mkdirs()) { "Directory does not exist" }
                }
                directory.path
            }
        } ?: error("Base path is null")
    }

    @JvmName("createTimestampedFile")
    fun createTimestampedFile(date: Instant, extension: String): Result<File> {
        // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 13:05:09 and 01:05:09 both
        // format as 01-05-09. Only the random suffix from 0 to 9999 separates such names.
        val dateString = SimpleDateFormat("dd-MM-yyyy_hh-mm-ss", Locale.ROOT)
            .format(Date(date.toEpochMilliseconds()))
        val randomNumber = Random.nextInt(10000)
        val fileName = "${dateString}_$randomNumber.$extension"
        return runCatching {
            val directory = ensureStorageDirectory().getOrThrow()
            // An existing file with the same name is returned as it is, not treated as a failure.
            ensureFile(
                File(directory + File.separator + fileName),
            ).getOrThrow()
        }
    }

    @JvmName("loadUri")
    suspend fun loadUri(uri: Uri) = withContext(Dispatchers.IO, UriStreamCopier(this, uri, null) as suspend CoroutineScope.() -> Result<File>)

    @JvmName("saveBitmap")
    suspend fun saveBitmap(bitmap: Bitmap): Result<File> = runCatching {
        withContext(
            Dispatchers.IO,
            BitmapJpegSaver(this, bitmap, null) as suspend CoroutineScope.() -> File,
        )
    }

    @JvmName("saveFiles")
    suspend fun saveFiles(files: ArrayList<String>) = runCatching {
        withContext(Dispatchers.IO, StaleFileCleanupAction(files, this, null) as suspend CoroutineScope.() -> Unit)
    }

    @JvmName("getShareUri")
    fun getShareUri(file: File) = runCatching {
        FileProvider.getUriForFile(
            context,
            "${lifecycleManager.getAppId()}.provider",
            file,
        )
    }
}
