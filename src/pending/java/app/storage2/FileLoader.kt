package app.storage2

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileLoader(
    val appContext: Context,
    val handler: n4.l_2,
    // Selects one of the loader's two variants: 0 or any other value
    val mode: Int
) {

    /**
     * Both branches do the same work; a null entry is skipped, and a name that already exists in
     * dir makes copyTo throw, so the Result fails after earlier files were already copied.
     */
    suspend fun saveFiles(dir: File, files: List<File?>): Result<Unit> =
        when (mode) {
            0 -> runCatching {
                withContext(Dispatchers.IO) {
                    files.forEach { item ->
                        item?.let { file ->
                            file.copyTo(
                                target = File(dir, file.name)
                            )
                        }
                    }
                }
            }
            else -> runCatching {
                withContext(Dispatchers.IO) {
                    files.forEach { item ->
                        item?.let { file ->
                            file.copyTo(
                                target = File(dir, file.name)
                            )
                        }
                    }
                }
            }
        }

    /**
     * Success with null when dir is not a directory or cannot be read; an empty list means a
     * readable directory with no entries.
     */
    suspend fun loadFiles(dir: File): Result<List<File>?> =
        when (mode) {
            0 -> runCatching {
                withContext(Dispatchers.IO) {
                    dir.listFiles()?.toList()
                }
            }
            else -> runCatching {
                withContext(Dispatchers.IO) {
                    dir.listFiles()?.toList()
                }
            }
        }
}
