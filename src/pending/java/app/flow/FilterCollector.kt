/*
 * Wraps a downstream collector in one of two modes chosen by the constructor. Kind 0 drops values
 * while a predicate holds and keeps its progress in a BooleanRef. Kind 1 keeps a coroutine
 * context, elements derived from it, and the downstream collector wrapped in Wrapper, and hands
 * each value to Gate.run. The same three fields hold different types per kind, and emit casts them
 * by kind.
 */
package app.flow

import app.context.ContextElements
import app.coroutines.SuspendLambda
import app.datastore.StatePredicate
import app.internal.Gate
import app.internal.Wrapper
import app.ref.BooleanRef
import coroutines.context.CoroutineContext

// kind 0 skips values until the predicate first fails, kind 1 forwards values within the stored context
class FilterCollector : DragContext {
    @JvmField val kind: Int
    @JvmField val state: Any
    @JvmField val collector: Any
    @JvmField val predicate: SuspendLambda

    /**
     * The flag is kept as given, so its starting value decides whether filtering happens at all.
     */
    constructor(state: BooleanRef, collector: DragContext, predicate: StatePredicate) {
        this.kind = 0
        this.state = state
        this.collector = collector
        this.predicate = predicate
    }

    constructor(collector: DragContext, context: CoroutineContext) {
        this.kind = 1
        this.state = context
        this.collector = ContextElements.of(context)
        this.predicate = Wrapper(collector, null)
    }

    suspend override fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val flag = this.state as BooleanRef
                // Once the flag is set, the predicate is never called again. With predicate x < 3
                // and input 1, 2, 5, 1, only 5 and the final 1 are emitted.
                if (flag.value) {
                    (this.collector as DragContext).emit(value)
                } else {
                    val prev = this.predicate as suspend (Any?) -> Boolean
                    if (prev(value) == false) {
                        flag.value = true
                        (this.collector as DragContext).emit(value)
                    }
                }
            }
            else -> Gate.run(
                this.state as CoroutineContext,
                value,
                this.collector,
                this.predicate as Wrapper,
            )
        }
    }
}
