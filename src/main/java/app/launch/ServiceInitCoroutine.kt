/*
 * Runs the tracking helper's retrying request against the activity as a coroutine body. If the
 * returned Result holds a failure, it shows an error on the host fragment with that throwable and
 * a message fetched through LocationUtils.getString.
 */
package app.launch

import androidx.appcompat.app.AppCompatActivity as ActivityRef
import consent.TrackingHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import maps.internal.listeners.LocationUtils

internal class ServiceInitCoroutine(
    private val activity: ActivityRef,
    private val hostContext: UnblockFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (UnblockClickListener): the continuation is unused. */
    constructor(activity: ActivityRef, hostContext: UnblockFragment, continuation: Continuation<*>?) : this(activity, hostContext)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = TrackingHelper.instance.requestWithRetry(activity)
        // A successful result is ignored, and the scope argument is never used.
        result.exceptionOrNull()?.let { t ->
            LocationUtils.showError(hostContext, LocationUtils.getString(2132017604, hostContext), t)
        }
    }
}
