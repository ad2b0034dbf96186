/*
 * Bridges a collector and one payload to a delegate. combine casts its first argument to
 * DragContext, computes a result from the second through the delegate, and emits that result
 * before returning. For the array modes, the payload must hold at least as many elements as the
 * mode reads, and they are consumed from index zero.
 */
package app.flow

import app.coroutines.SuspendLambda
import app.functional.Combiner2
import app.functional.Combiner3
import app.util.CoroutineUtils
import coroutines.context.Continuation
import helpers.Invoker2
import helpers.Invoker3
import helpers.Invoker5

// Applies the delegate to the incoming value or value array and emits the result to the collector.
// arity2 selects the call: 0 one value, 1 three values, 2 five values, 3 two values.
class SuspendWrapper : SuspendLambda, Combiner3 {
    @JvmField val arity2: Int
    @JvmField val delegate: SuspendLambda

    /**
     * Only this constructor can choose modes 1 and 2. The other two fix arity2 at 0 or 3.
     */
    constructor(completion: Continuation<Any?>?, delegate: SuspendLambda, arity2: Int) : super(3, completion) {
        this.arity2 = arity2
        this.delegate = delegate
    }

    constructor(delegate: Combiner2, completion: Continuation<Any?>?) : super(3, completion) {
        this.arity2 = 0
        this.delegate = delegate as SuspendLambda
    }

    constructor(delegate: Invoker2, completion: Continuation<Any?>?) : super(3, completion) {
        this.arity2 = 3
        this.delegate = delegate
    }

    override suspend fun combine(p1: Any?, p2: Any?) {
        val collector = p1 as DragContext
        when (arity2) {
            0 -> {
                val r = (delegate as Combiner2).combine(p2)
                collector.emit(r as Any?)
            }
            1 -> {
                val os = p2 as Array<*>
                // A new Invoker3 is built from the delegate's owner with this as its continuation.
                // The delegate itself is never mutated, and all three fields are set before
                // invokeSuspend runs.
                val inv = Invoker3((delegate as Invoker3).owner, this)
                inv.first = os[0]
                inv.second = os[1]
                inv.third = os[2]
                val r = inv.invokeSuspend(Unit)
                collector.emit(r as Any?)
            }
            2 -> {
                val os = p2 as Array<*>
                val i = delegate as Invoker5
                context
                CoroutineUtils.throwOnFailure(Unit)
                // The five elements are passed positionally: os[0] first through os[4] last.
                val r = i.transform(os[0], os[1], os[2], os[3], os[4])
                collector.emit(r as Any?)
            }
            else -> {
                val args = p2 as Array<*>
                val i = delegate as Invoker2
                // Only the first two elements are read. Any further elements of a longer array are
                // ignored.
                val r = i.invoke(args[0], args[1])
                collector.emit(r as Any?)
            }
        }
    }

}
