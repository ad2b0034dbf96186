package app.watchlist.register

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.ListenerRegistration
import java.lang.ref.WeakReference

class RegisterWeakCoroutine(
    private val holder: ListenerRegistration
) : suspend (ProducerScope<Any?>) -> Unit {
    // The decompiled Java caller passes a (null) continuation after the holder.
    constructor(holder: ListenerRegistration, continuation: kotlin.coroutines.Continuation<*>?) : this(holder)

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The holder keeps only a weak reference, so the listener can be collected once nothing
        // else holds it.
        val listener: (Any?) -> Unit = { scope.trySend(CompassState.of(it)) }
        this.holder.listenerRef = WeakReference(listener)
        // The close block holds the listener for as long as the flow is collected.
        scope.awaitClose { if (holder.listenerRef.get() === listener) holder.listenerRef = WeakReference(null) }
    }
}
