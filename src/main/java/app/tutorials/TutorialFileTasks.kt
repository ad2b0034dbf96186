/*
 * Suspend tasks that manage the tutorial's screenshot folders in a TileCache. AllDirectoriesTask
 * clears the contents of the base directory, DirectoryTask resets one named folder, and
 * EntriesTask writes bitmaps as PNG files to a temporary folder and then moves them into a named
 * one. Each extra constructor takes a continuation and ignores it.
 */
package app.tutorials

import android.graphics.Bitmap
import app.core5.TileCache
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deletes the tutorial store's directories (its screenshots of an earlier run). */
class AllDirectoriesTask(private val cache: TileCache) : suspend (CoroutineScope) -> Unit {
    constructor(cache: TileCache, continuation: Continuation<*>?) : this(cache)

    override suspend fun invoke(scope: CoroutineScope) {
        // getOrThrow makes a failed lookup this task's exception. listFiles returns null when base
        // is not a readable directory, and that case is skipped.
        val base = cache.getBaseDirectory().getOrThrow()
        base.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** Empties the store's directory [name] (created when missing). */
class DirectoryTask(private val cache: TileCache, private val name: String) : suspend (CoroutineScope) -> Unit {
    constructor(cache: TileCache, name: String, continuation: Continuation<*>?) : this(cache, name)

    override suspend fun invoke(scope: CoroutineScope) {
        val dir = TileCache.resolveFile(cache, name).getOrThrow()
        dir.deleteRecursively()
        // mkdirs returns false when the directory could not be created, and the check then fails
        // the task with this message.
        check(dir.mkdirs()) { "Directory does not exists" }
    }
}

/**
 * Writes the screenshots as PNG files into the temporary directory, then moves them into the
 * directory [name]; returns the files in order ("<name>_<index>_.png").
 */
class EntriesTask(
    private val cache: TileCache,
    private val files: List<*>,
    private val name: String,
) : suspend (CoroutineScope) -> List<File> {
    constructor(cache: TileCache, files: List<*>, name: String, continuation: Continuation<*>?) : this(cache, files, name)

    override suspend fun invoke(scope: CoroutineScope): List<File> {
        val tmp = TileCache.resolveFile(cache, cache.third as String).getOrThrow()
        val target = TileCache.resolveFile(cache, name).getOrThrow()
        // Every file is written under the temporary folder before any is moved, so the target only
        // receives files that were fully written. For example, name "a" and index 2 give
        // "a_2_.png".
        val written = files.mapIndexed { index, item ->
            val file = File(tmp, "${name}_${index}_.png")
            file.outputStream().use { out ->
                check((item as Bitmap).compress(Bitmap.CompressFormat.PNG, 100, out)) { "Failed to compress file" }
            }
            file
        }
        return written.map { file ->
            val moved = File(target, file.name)
            // A false result from renameTo stops the task, and files already moved stay in the
            // target.
            check(file.renameTo(moved)) { "Failed to move ${file.name}" }
            moved
        }.sortedBy { TileCache.parseTrailingNumber(cache, it) }
    }
}
