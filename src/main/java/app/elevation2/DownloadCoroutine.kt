/*
 * Downloads a URL fully into memory and returns the bytes in a Result, so a bad URL, a connection
 * error, a failed memory check or a read error all come back as a failure instead of being thrown.
 * Before reading, it compares the reported content length with free memory and runs
 * ProgressCoroutine on the main thread. It then reports the running byte total to the listener on
 * Main after each chunk. The connection, once opened, is closed before returning.
 */
package app.elevation2

import android.os.Build
import app.lifecycle.LifecycleManager
import app.location3.DownloadListener
import format.ByteFormatter
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadFile(
    fileURL: String,
    listener: DownloadListener
): Result<ByteArray> {
    var connection: HttpURLConnection? = null
    val result = runCatching {
        val url = URL(fileURL)
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // Timeouts are in milliseconds: 60 s between reads, 10 s to connect.
        httpURLConnection.readTimeout = 60000
        httpURLConnection.connectTimeout = 10000
        httpURLConnection.connect()
        connection = httpURLConnection
        // A server that reports no length gives -1 here; -1 passes the memory check, and the
        // listener then receives -1 as the total.
        val contentLength =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                httpURLConnection.contentLengthLong
            else
                httpURLConnection.contentLength.toLong()
        requireNotNull(LifecycleManager.instance).run {
            // This needs 80% of free memory to exceed the body size, so 100 MB free allows just
            // under 80 MB. A failed require or a null instance throws inside runCatching.
            require(memoryInfo.freeMemory * 0.8 > contentLength) {
                "Not enough memory ${requireNotNull(LifecycleManager.instance).memoryInfo} while trying to download ${ByteFormatter.format(contentLength)}"
            }
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ProgressCoroutine(listener, contentLength, null) as suspend CoroutineScope.() -> Unit)
        var inputStream = httpURLConnection.inputStream
        // An existing BufferedInputStream is kept, so it is not wrapped a second time.
        inputStream =
            if (inputStream is BufferedInputStream) inputStream else
                BufferedInputStream(inputStream, 8 * 1024)
        val buffer = ByteArray(8 * 1024)
        var downloadedLength: Long = 0
        var byteCount: Int
        val byteArrayOutputStream = ByteArrayOutputStream()
        // read returns -1 at end of stream; each pass copies at most 8192 bytes.
        while (inputStream.read(buffer).also { byteCount = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, byteCount)
            downloadedLength += byteCount.toLong()
            // Each chunk waits for the Main callback, so totals arrive in order and cumulatively,
            // e.g. 8192, then 16384.
            withContext(Dispatchers.Main) { listener.invoke(downloadedLength, contentLength) }
        }
        byteArrayOutputStream.toByteArray()
    }
    // Disconnects after success and failure alike, once connected.
    connection?.disconnect()
    return result
}
