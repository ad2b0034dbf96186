/*
 * Emits the value to this collector and suspends until downstream accepts it.
 */
package app.orientation

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.forwardSend(value: T) {
    emit(value)
}
