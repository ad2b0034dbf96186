/*
 * Each function derives a StateFlow from one to three state flows with stateIn and
 * SharingStarted.Eagerly. Collection starts at once and lasts until the scope is cancelled, even
 * with no subscribers. The starting value is transform over the inputs' current values, so the
 * result is correct before any upstream emission.
 */
package maps.internal.listeners

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The derived state flows behind LocationUtils' flow members: each is kept up to date in the given scope. */
internal object LocationFlows {
    /**
     * The mapped StateFlow emits its current value when collected, so transform runs a second time
     * on the starting value.
     */
    @JvmStatic
    fun map(scope: CoroutineScope, flow: StateFlow<Any?>, transform: (Any?) -> Any?): StateFlow<Any?> =
        flow.map { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(flow.value))

    /**
     * combine waits until each input has emitted once; state flows do that as soon as they are
     * collected.
     */
    @JvmStatic
    fun combine2(scope: CoroutineScope, first: StateFlow<Any?>, second: StateFlow<Any?>, transform: (Any?, Any?) -> Any?): StateFlow<Any?> =
        combine(first, second) { a, b -> transform(a, b) }
            .stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value))

    @JvmStatic
    fun combine3(
        scope: CoroutineScope,
        first: StateFlow<Any?>,
        second: StateFlow<Any?>,
        third: StateFlow<Any?>,
        transform: (Any?, Any?, Any?) -> Any?,
    ): StateFlow<Any?> =
        combine(first, second, third) { a, b, c -> transform(a, b, c) }
            .stateIn(scope, SharingStarted.Eagerly, transform(first.value, second.value, third.value))
}
