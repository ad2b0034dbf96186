package app.orientation

import kotlinx.coroutines.CoroutineScope

/**
 * Decrements only on normal return; an exception from block leaves the count raised.
 */
suspend fun BaseViewModel.loadingFlow(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    refCounter.adjustCount(true)
    scope.block()
    refCounter.adjustCount(false)
}
