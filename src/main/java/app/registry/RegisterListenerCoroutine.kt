/*
 * Bridges the registry to a callback flow: each collection adds a listener entry wrapping the
 * producer scope, and on close runs an ActionRunner built from the registry and that entry.
 */
package app.registry

import app.prefs.ActionRunner
import kotlinx.coroutines.channels.ProducerScope
import registry.Registry
import registry.RegistryEntry
import kotlinx.coroutines.channels.awaitClose

class RegisterListenerCoroutine(
    private val registry: Registry
) : suspend (ProducerScope<Any?>) -> Unit {
    // The decompiled Java callers pass a (null) continuation after the registry.
    constructor(registry: Registry, continuation: kotlin.coroutines.Continuation<*>?) : this(registry)

    override suspend fun invoke(source: ProducerScope<Any?>) {
        val listener = RegistryEntry(source)
        this.registry.entries.add(listener)
        val action = ActionRunner(this.registry, 1, listener)
        // Suspends until the flow is closed or cancelled.
        source.awaitClose { action.invoke() }
    }

}
