/*
 * Arity-2 suspend lambda that, when combined, builds a fresh copy without a completion and
 * collects state through owner.
 */
package app.flow

import app.coroutines.SuspendLambda
import app.functional.Combiner2
import app.scope.Scope
import coroutines.context.Continuation

class ScopedSuspendLambda(
    @JvmField val owner: FlowCollector,
    @JvmField val state: BooleanState,
    @JvmField val value: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Combiner2 {
    override suspend fun combine(v: Any?) {
        val scope = v as Scope
        create().invokeSuspend()
    }

    /**
     * The copy shares owner, state and value, so both instances collect the same state.
     */
    private fun create() = ScopedSuspendLambda(owner, state, value, null)
    private suspend fun invokeSuspend() {
        owner.collect(state)
    }
}
