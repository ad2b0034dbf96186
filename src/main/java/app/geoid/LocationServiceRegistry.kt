package app.geoid

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import location.reader.LocationReaderManager

/**
 * The foreground location services running now. While one is registered the reader keeps running
 * in the background; a service leaves the set when its lifecycle is destroyed.
 */
class LocationServiceRegistry : DefaultLifecycleObserver {
    @JvmField
    val services: MutableSet<LifecycleOwner> = LinkedHashSet()

    /** Weak, so the registry does not keep the manager alive. */
    @JvmField
    var managerRef: WeakReference<LocationReaderManager>? = null

    /**
     * Stops observing first. The reader state is updated only when owner was registered, and
     * skipped once the manager is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (services.remove(owner)) {
            managerRef?.get()?.updateReaderState()
        }
    }
}
