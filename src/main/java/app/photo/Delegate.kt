package app.photo

import android.graphics.Bitmap
import android.net.Uri
import app.media2.BitmapCacheSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the elevation screen's images for sharing (a JPEG in the app's files, shared by URI). */
class Delegate {
    /** Writes [bitmap] as a JPEG and returns its FileProvider content URI. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("saveBitmap")
    suspend fun saveBitmap(bitmap: Bitmap): Result<Uri> = runCatching {
        // The save runs on the IO dispatcher, and runCatching turns any failure of the write into
        // a failed Result.
        withContext(Dispatchers.IO, BitmapCacheSaver(this, bitmap, null) as suspend CoroutineScope.() -> Uri)
    }
}
