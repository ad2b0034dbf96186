/*
 * Runs a caller-supplied producer block as a channel flow and requires that the block return only
 * after its channel is closed for send.
 */
package app.flow

import app.flow.internal.ChannelFlowBase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class BlockChannelFlow<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlowBase<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // If the block returns while the channel is still open, the check below throws
        // IllegalStateException with this message.
        block(scope)
        // the block has to stay suspended in awaitClose until the channel is closed
        check(scope.isClosedForSend) {
            ("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                    + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                    + "See callbackFlow API documentation for the details.")
        }
    }

    override fun toString(): String {
        return "block[$block] -> ${super.toString()}"
    }
}
