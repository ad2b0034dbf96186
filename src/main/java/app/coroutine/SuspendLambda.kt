package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Creates a coroutine that is not started yet and runs [block] on [receiver] exactly once,
 * handing its result to [completion]. A completion with a non-empty context is backed by a
 * continuation that carries that context.
 */
internal fun <R, T> suspendLambda(
    receiver: R,
    completion: Continuation<T>,
    block: suspend R.() -> T
): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)
