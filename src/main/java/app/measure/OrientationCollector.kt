package app.measure

import com.google.android.gms.location.DeviceOrientation
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Publishes a [ResultHolder] for the sensor's listener and keeps the flow open
 * until the collector goes away.
 */
fun OrientationSensor.orientationUpdates(): Flow<DeviceOrientation> =
    callbackFlow {
        // The sensor holds the holder only through a weak reference, so the sensor alone never
        // keeps it alive.
        val holder = ResultHolder(this)
        listener = WeakReference(holder)
        awaitClose {
            ActionRunner(0, this@orientationUpdates).invoke()
            // Referenced here so the flow keeps the holder strongly reachable until it closes.
            holder.hashCode()
        }
    }
