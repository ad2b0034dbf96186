// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

object FlowFactory {
    fun create(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> = flow(block)

    fun share(flow: Flow<Any?>, scope: CoroutineScope, initial: Any?): StateFlow<Any?> = flow.stateIn(scope, SharingStarted.Eagerly, initial)
}
