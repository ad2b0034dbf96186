/*
 * Passes the process lifecycle owner to W.i with a block that calls collect on the collector.
 */
package events

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.W

suspend fun collectLifecycle(owner: ProcessLifecycleOwner, analyticsEventType: EventCollector) {
    W.i(owner) {
        analyticsEventType.collect()
    }
}
