package registry

import app.cache.PreferenceKeys
import app.lifecycle.LifecycleManager
import app.prefs.PreferenceStore
import app.prefs.PrefsListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.ProducerScope
import prefs.LoggerFactory

/**
 * A value that callback flows observe: each collecting flow joins [entries] (see
 * app.registry.RegisterListenerCoroutine) and gets every value [publish] sends until it leaves.
 */
open class Registry(@JvmField @Volatile var initialValue: Any?) {
    @JvmField
    val entries: MutableList<RegistryEntry> = CopyOnWriteArrayList()

    fun publish(value: Any?) {
        // Stored first, so the field always holds the last published value, including for flows
        // that join later.
        initialValue = value
        // trySend never suspends. A flow whose buffer is full or closed misses this value.
        // CopyOnWriteArrayList lets flows join or leave during the loop.
        entries.forEach { it.source.trySend(value) }
    }
}

/** One collecting flow of a [Registry]. */
class RegistryEntry(@JvmField val source: ProducerScope<Any?>)

/**
 * The unit settings (MeasurementUnits) of the app's default preferences, published again after
 * every preference change.
 */
class RegistryState private constructor(private val store: PreferenceStore) :
    Registry(units.MeasurementUnits(stores.ViewModelStores.toDistanceUnit(PreferenceKeys.readUnitMode(store.snapshot())))), PrefsListener {

    init {
        // The store keeps its listeners weakly; DEFAULT holds this object for the process.
        store.listeners.add(this)
    }

    override fun onChange(store: PreferenceStore, key: String?) {
        // Every key change republishes, including keys unrelated to units, so collectors may
        // receive equal values again.
        publish(units.MeasurementUnits(stores.ViewModelStores.toDistanceUnit(PreferenceKeys.readUnitMode(store.snapshot()))))
    }

    companion object {
        @JvmField
        val DEFAULT = RegistryState(LoggerFactory.create(requireNotNull(LifecycleManager.instance).localizedContext.applicationContext, null))
    }
}
