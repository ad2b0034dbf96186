/*
 * Wraps one of two things, chosen by the constructor. For kinds 0 and 1 it holds a fused
 * orientation provider client, the system sensor manager and an orientation listener, which are
 * used to register for updates. For kind 2 it holds a response cache, a disk cache editor, the
 * sink opened on that editor's entry 1 and a body sink around them. The untyped fields are cast
 * back by that choice, so stop expects a kind 2 instance and observeOrientation expects kind 0 or
 * 1.
 */
package app.measure

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import app.cache.CacheBodySink
import okhttp3.Cache as ResponseCache
import okhttp3.internal.cache.DiskLruCache.Editor as DiskCacheEditor
import okhttp3.internal.closeQuietly
import okio.Sink
import app.lifecycle.LifecycleManager
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.FusedOrientationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Requests fused device orientation updates (kinds 0 and 1). Kind 2 instead wraps a cache
 * editor and its sink, which [stop] closes and aborts.
 */
class OrientationSensor {
    @JvmField
    var stopped = false

    @JvmField
    val kind: Int

    @JvmField
    var listener: Any?

    @JvmField
    val client: Any

    @JvmField
    val sensorManager: Any

    @JvmField
    val handle: Any

    constructor(kind: Int) {
        this.kind = kind
        // Starts empty; orientationUpdates later replaces it with a weak reference to its result
        // holder.
        listener = WeakReference<Any>(null)
        val context = requireNotNull(LifecycleManager.instance).localizedContext
        client = LocationServices.getFusedOrientationProviderClient(context)
        sensorManager =
            requireNotNull(
                ContextCompat.getSystemService(
                    requireNotNull(LifecycleManager.instance).localizedContext,
                    SensorManager::class.java,
                ),
            )
        // Kind 1 gets listener mode 1, and any other kind passed here gets mode 0.
        handle =
            when (kind) {
                1 -> OrientationListener(1, this)
                else -> OrientationListener(0, this)
            }
    }

    constructor(cache: ResponseCache, editor: DiskCacheEditor) {
        kind = 2
        handle = cache
        listener = editor
        client = editor.newSink(1)
        sensorManager = CacheBodySink(this, client as Sink, editor)
    }

    fun stop() {
        // The flag is checked and set under the cache's lock, so only the first call closes the
        // sink and aborts the editor, and later calls return at once.
        synchronized(handle as ResponseCache) {
            if (stopped) return
            stopped = true
        }
        (client as Sink).closeQuietly()
        try {
            (listener as DiskCacheEditor).abort()
        } catch (e: IOException) {
            // a failed abort is ignored
        }
    }

    /** Registers for orientation updates once; any failure is returned, not thrown. */
    @JvmName("observeOrientation")
    suspend fun observeOrientation(interval: Duration): Result<Unit> =
        runCatching {
            // Once registered or stopped, it returns success without registering again.
            if (stopped) return@runCatching

            // On a device without a magnetic field sensor this throws IllegalArgumentException,
            // which runCatching returns as a failure.
            require((sensorManager as SensorManager).getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                "No Magnetic field sensor"
            }
            // Example: a 20 millisecond interval becomes a 20000 microsecond request.
            val request = DeviceOrientationRequest.Builder(interval.toLong(DurationUnit.MICROSECONDS)).build()
            val task =
                (client as FusedOrientationProviderClient).requestOrientationUpdates(
                    request,
                    ContextCompat.getMainExecutor(requireNotNull(LifecycleManager.instance).localizedContext),
                    handle as OrientationListener,
                )
            task.await()
            // Set only after the task completes, so a failed await leaves the flag false and a
            // later call may try again.
            stopped = true
        }
}
