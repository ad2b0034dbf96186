package app.launch2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launch.LaunchTarget
import x8.g_2

/**
 * Runs runLaunchBlock on the Main dispatcher and suspends until it finishes.
 */
suspend fun launchCoroutine(context: g_2, scope: LaunchTarget) {
    withContext(Dispatchers.Main) {
        runLaunchBlock(context, scope)
    }
}
