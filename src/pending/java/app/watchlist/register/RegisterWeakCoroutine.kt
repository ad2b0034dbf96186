package app.watchlist.register

import flow.ChangeSource
import holder.HolderAction
import holder.WeakHolder
import maps.internal.listeners.LocationUtils
import java.lang.ref.WeakReference

class RegisterWeakCoroutine(
    private val holder: WeakHolder<ScopeListener>
) {
    suspend operator fun invoke(scope: ChangeSource) {
        // The holder keeps only a weak reference, so the listener can be collected once nothing
        // else holds it.
        val listener = ScopeListener(0, scope)
        this.holder.reference = WeakReference(listener)
        val action = HolderAction(3, this.holder)
        LocationUtils.register(scope, action)
    }
}
