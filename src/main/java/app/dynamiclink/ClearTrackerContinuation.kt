/*
 * Wraps the tracker's clear call in a suspend block that runs it on the IO dispatcher when
 * invoked.
 */
package app.dynamiclink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun AnalyticsTracker.clearTracker(): suspend CoroutineScope.() -> Unit {
    val tracker = this
    return {
        withContext(Dispatchers.IO) {
            tracker.clear()
        }
    }
}
