package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** [flow] mapped by [transform], as a state flow kept up to date while [scope] lives. */
fun <T, R> mapState(scope: CoroutineScope, flow: StateFlow<T>, transform: (T) -> R): StateFlow<R> =
    flow.map(transform).stateIn(scope, SharingStarted.Eagerly, transform(flow.value))

/** [first] and [second] combined by [transform], as a state flow kept up to date while [scope] lives. */
fun <A, B, R> combineState(scope: CoroutineScope, first: StateFlow<A>, second: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    combine(first, second, transform).stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value))
