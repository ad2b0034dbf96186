package app.dynamiclink

import androidx.lifecycle.withStarted
import rewardads.AdHolder
import ui.ActivityRef

suspend fun FirebaseManager.launchLink(activity: ActivityRef) {
    ensurePlayServices(activity)
}

suspend fun launchAdLink(holder: AdHolder, activity: ActivityRef) {
    // Waits until the activity is at least STARTED before the ad is shown.
    activity.lifecycle.withStarted { }
    // The suspension above ends only once the lifecycle reaches STARTED, so the ad is never
    // presented to a stopped activity.
    holder.adManager.presentAdFullscreen(activity)
}
