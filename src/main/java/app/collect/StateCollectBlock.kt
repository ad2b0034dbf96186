package app.collect

import androidx.lifecycle.Lifecycle
import app.api.StateCallback
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.CoroutineScope

/**
 * Runs each time the process comes to the foreground: the first time in the process (while
 * [isFirstCall] is still true) tells [action] it is complete, every later time reports the start.
 */
internal class StateCollectBlock(
    private val isFirstCall: BooleanRef,
    private val action: StateCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isFirstCall.element) {
            isFirstCall.element = false
            action.onComplete()
        } else {
            action.onStateChanged(Lifecycle.State.STARTED.ordinal)
        }
    }
}
