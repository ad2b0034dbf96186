package events

import androidx.lifecycle.J_2
import androidx.lifecycle.i

suspend fun collectLifecycle(owner: J_2, analyticsEventType: EventCollector) {
    // Collection runs inside the owner's i block, tied to its lifecycle.
    owner.i {
        analyticsEventType.collect()
    }
}
