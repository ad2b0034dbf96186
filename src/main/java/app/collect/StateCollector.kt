package app.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.LifecycleManager
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import recommendations.RecommendationLib

/**
 * Each time the process comes to the foreground (STARTED), tells the recommendation library,
 * with [state] marking the first start of this process; launched by App.onCreate.
 */
internal class StateCollector(
    private val store: LifecycleManager,
    private val state: Ref.BooleanRef,
    private val action: RecommendationLib,
) : suspend (CoroutineScope) -> Unit {
    /** The Java caller's form (launch block): the continuation is unused. */
    constructor(store: LifecycleManager, state: Ref.BooleanRef, action: RecommendationLib, continuation: Continuation<*>?) : this(store, state, action)

    override suspend fun invoke(scope: CoroutineScope) {
        store.processLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The flag only records that the first start has happened; every start refreshes.
            state.element = false
            action.onProcessStart()
        }
    }
}
