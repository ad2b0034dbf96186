/*
 * Runs a watch-count update through W.i with the process lifecycle; throws if no LifecycleManager
 * instance exists.
 */
package app.watchlist.stats

import androidx.lifecycle.W
import app.lifecycle.LifecycleManager

class StartWatchCoroutine(
    private val store: WearableConnectivityManager
) {
    suspend operator fun invoke() {
        W.i(requireNotNull(LifecycleManager.instance).processLifecycle) {
            UpdateWatchCountsCoroutine(store).invoke()
        }
    }
}
