package app.measure

import com.google.android.gms.location.DeviceOrientation
import com.google.android.gms.location.DeviceOrientationListener

/**
 * The listener an [OrientationSensor] registers with the fused orientation client: each
 * orientation goes to the flow whose [ResultHolder] the sensor currently holds (see
 * orientationUpdates), if any. The kind (0 or 1) records which sensor variant made it.
 */
class OrientationListener(@JvmField val kind: Int, @JvmField val sensor: OrientationSensor) : DeviceOrientationListener {
    override fun onDeviceOrientationChanged(orientation: DeviceOrientation) {
        @Suppress("UNCHECKED_CAST")
        val holder = (sensor.listener as? java.lang.ref.WeakReference<Any?>)?.get() as? ResultHolder ?: return
        @Suppress("UNCHECKED_CAST")
        (holder.result as kotlinx.coroutines.channels.ProducerScope<Any?>).trySend(orientation)
    }
}
