package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Creates a coroutine that is not started yet and runs [block] on [receiver] exactly once,
 * handing its result to [completion]. A completion with an empty context is backed by a
 * restricted continuation.
 */
internal fun <R, T> restrictedSuspendLambda(
    receiver: R,
    completion: Continuation<T>,
    block: suspend R.() -> T
): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)
