package app.registry

import app.prefs.ActionRunner
import flow.ChangeSource
import maps.internal.listeners.LocationUtils

class RegisterListenerCoroutine(
    private val registry: ListenerRegistry
) {
    /**
     * The listener joins the registry list before it is registered, so it is already tracked when
     * the action runs.
     */
    suspend operator fun invoke(source: ChangeSource) {
        val listener = ChangeListener(source)
        this.registry.listeners.add(listener)
        val action = ActionRunner(this.registry, 1, listener)
        LocationUtils.register(source, action)
    }

}
