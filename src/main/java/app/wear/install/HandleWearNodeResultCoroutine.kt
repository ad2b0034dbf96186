/*
 * Turns the watch's node status into one message for the user. It shows an error, a no-watch toast
 * or an info note. When a watch lacks the app, it tries to open the store on that watch and then
 * shows a toast or an error. A status that matches no branch shows nothing.
 */
package app.wear.install

import androidx.fragment.app.Fragment as FragmentHost
import app.watchlist.stats.FoundNode
import app.watchlist.stats.NoConnectedNode
import app.watchlist.stats.NodeWithoutApp
import app.watchlist.stats.StatusFromError
import app.watchlist.stats.StatusFromIntent
import com.melralor.gps.area.calculator.R
import extensions.showToast
import maps.internal.listeners.LocationUtils

suspend fun FragmentHost.handleWearNodeResult(store: WearReminderStore) {
    val result = store.repository.getNodeStatus()
    if (result is StatusFromError) {
        LocationUtils.showError(this, getString(2132018549), result.exception)
    } else {
        // This one is checked by equality, unlike the type checks around it.
        if (result == NoConnectedNode) {
            showToast(getString(2132018022), this)
        } else {
            if (result is NodeWithoutApp) {
                // A Result is either a success or a failure, so exactly one of the two messages
                // below follows.
                val result2 = store.repository.openAppInStore(result.nodeId)
                if (result2.isSuccess) {
                    showToast(getString(2132017443), this)
                }
                val exceptionOrNull = result2.exceptionOrNull()
                if (exceptionOrNull != null) {
                    LocationUtils.showError(this, getString(2132017591), exceptionOrNull)
                }
            } else {
                if (result is StatusFromIntent) {
                    LocationUtils.showInfoMessage(getString(2132017246), this)
                } else {
                    if (result is FoundNode) {
                        LocationUtils.showInfoMessage(getString(R.string.wear_app_already_installed), this)
                    }
                }
            }
        }
    }
    return Unit
}
