package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import collect.ValueHandler
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow into the handler only while the owner is at least STARTED, restarting
 * collection on each new start.
 */
suspend fun collectWithLifecycle(flow: Flow<Any?>, collector: ValueHandler, lifecycleOwner: LifecycleOwner) = lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collectState(flow, collector) }
