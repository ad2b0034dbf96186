/*
 * Collects the flow with collectLatest, so a new value cancels a block still running for the
 * previous one.
 */
package app.orientation

import androidx.lifecycle.W
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> StateHolder<*>.loadRecommendations(repository: Flow<T>, block: suspend (T) -> Unit) {
    W.i(viewLifecycleOwner) { repository.collectLatest(block) }
}
