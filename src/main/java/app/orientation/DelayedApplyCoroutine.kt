/*
 * Waits for the RefCounter's delay, then sets visibilityFlow to the given value.
 */
package app.orientation

import kotlinx.coroutines.delay

suspend fun RefCounter.delayedApply(value: Boolean) {
    delay(delay)
    visibilityFlow.value = value
}
