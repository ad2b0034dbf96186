package app.orientation

import kotlinx.coroutines.CoroutineScope

/**
 * Decrements when block finishes, whether it returns normally, throws or is cancelled.
 */
suspend fun BaseViewModel.loadingFlow(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    refCounter.adjustCount(true)
    try {
        scope.block()
    } finally {
        refCounter.adjustCount(false)
    }
}
