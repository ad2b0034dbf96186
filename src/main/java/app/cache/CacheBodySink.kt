package app.cache

import app.measure.OrientationSensor
import okhttp3.Cache
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingSink
import okio.Sink

/**
 * The body sink of a cache write (OkHttp's cache request body): closing it once marks the request
 * done under the cache lock and commits the editor; later closes do nothing.
 */
class CacheBodySink(
    private val request: OrientationSensor,
    delegate: Sink,
    private val editor: DiskLruCache.Editor
) : ForwardingSink(delegate) {
    override fun close() {
        // Locking on the cache stops two closers from both seeing stopped as false, so only the
        // first one closes and commits.
        synchronized(request.handle as Cache) {
            if (request.stopped) return
            request.stopped = true
        }
        super.close()
        // The commit comes after the delegate's close, so the body is complete when it is
        // committed.
        editor.commit()
    }
}
