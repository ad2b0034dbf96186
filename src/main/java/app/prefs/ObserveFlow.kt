package app.prefs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/** The callbackFlow block of PreferenceStore.observe: sends a snapshot on every change until the flow closes. */
class ObserveFlow(
    private val store: PreferenceStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (ProducerScope<PrefsSnapshot>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<PrefsSnapshot>) {
        val callback = PrefsChangeCallback(scope, store)
        @Suppress("UNCHECKED_CAST")
        (store.listeners as MutableSet<Any>).add(callback)
        // awaitClose keeps the flow open until it is closed or cancelled, then unregisters the
        // callback so the store keeps no stale listener.
        scope.awaitClose { store.listeners.remove(callback) }
    }
}
