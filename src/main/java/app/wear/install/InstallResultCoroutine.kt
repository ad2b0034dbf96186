/*
 * Opens the app's store page on the given watch and reports the outcome in a message dialog or an
 * error.
 */
package app.wear.install

import androidx.appcompat.app.AppCompatActivity as ActivityRef
import dialogs.showMessageDialog
import maps.internal.listeners.LocationUtils
import app.watchlist.stats.WearableConnectivityManager

suspend fun ActivityRef.installResult(nodeId: String?) {
    // This throws IllegalArgumentException if the manager instance or the node id is null, before
    // any store call is made.
    val repository = requireNotNull(WearableConnectivityManager.instance)
    val result2: Result<Unit> = repository.openAppInStore(requireNotNull(nodeId))
    if (result2.isSuccess) {
        showMessageDialog("InfoMessage", getString(2132017713), getString(2132017443))
    }
    val exceptionOrNull = result2.exceptionOrNull()
    if (exceptionOrNull != null) {
        LocationUtils.showError(
            this,
            getString(2132017591),
            exceptionOrNull
        )
    }
    return Unit
}
