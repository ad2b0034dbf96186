/*
 * Forms the callbackFlow body: it queues an AppStartDeps holding this producer scope on the
 * manager's throttle, asks the throttle to drain, and then suspends until the flow closes.
 */
package app.lifecycle

import app.prefs.ActionRunner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ListenerRegistrationCoroutine(
    private val manager: LifecycleManager,
) : suspend (ProducerScope<Any?>) -> Unit {
    /** The Java callers' form (callbackFlow block): the continuation is unused. */
    constructor(manager: LifecycleManager, continuation: Continuation<*>?) : this(manager)

    override suspend operator fun invoke(appContext: ProducerScope<Any?>) {
        val new = AppStartDeps(appContext, manager)
        val throttle = manager.appStartThrottle
        throttle.startBlocks.add(new)
        throttle.scheduleDrain()
        // When the flow closes, ActionRunner is invoked with this same entry.
        appContext.awaitClose { ActionRunner(manager, 4, new).invoke() }
    }
}
