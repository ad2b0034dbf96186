package app.lifecycle2

import collect.ValueHandler
import kotlinx.coroutines.flow.Flow

/**
 * Passes each emitted value to the handler in order until completion.
 */
suspend fun collectState(flow: Flow<Any?>, collector: ValueHandler) = flow.collect { collector.onValue(it) }
