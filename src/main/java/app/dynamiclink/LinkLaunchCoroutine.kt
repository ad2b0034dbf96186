package app.dynamiclink

import androidx.lifecycle.withStarted
import app.location.flow.OpenKeyFetcher as AdHolder
import kotlin.coroutines.Continuation
import androidx.appcompat.app.AppCompatActivity as ActivityRef

suspend fun FirebaseManager.launchLink(activity: ActivityRef) {
    makePlayServicesAvailable(activity)
}

/** The app start's pending task that shows the preloaded open ad (OpenKeyFetcher). */
class LinkLaunchCoroutine(private val activity: ActivityRef, private val holder: AdHolder) : suspend () -> Unit {
    /** The Java callers' form: the continuation is unused. */
    constructor(activity: ActivityRef, holder: AdHolder, continuation: Continuation<*>?) : this(activity, holder)

    override suspend fun invoke() = launchAdLink(holder, activity)
}

suspend fun launchAdLink(holder: AdHolder, activity: ActivityRef) {
    // Waits until the activity is at least STARTED before the ad is shown.
    activity.lifecycle.withStarted { }
    // The suspension above ends only once the lifecycle reaches STARTED, so the ad is never
    // presented to a stopped activity.
    holder.adManager.presentAdFullscreen(activity)
}
