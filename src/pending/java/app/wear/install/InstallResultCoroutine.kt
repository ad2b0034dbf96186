package app.wear.install

import dialogs.InfoMessages
import helpers.showException
import screens.ActivityRef
import app.watchlist.stats.WearableConnectivityManager

/**
 * Success and failure are checked separately, so exactly one of the info message or the exception
 * dialog is shown for each store-open attempt.
 */
suspend fun ActivityRef.installResult(nodeId: String?) {
    val repository = requireNotNull(WearableConnectivityManager.getInstance())
    val result2: Result<Unit> = repository.openAppInStore(nodeId)
    if (result2.isSuccess) {
        InfoMessages.show(this, "InfoMessage", getString(2132017713), getString(2132017443))
    }
    val exceptionOrNull = result2.exceptionOrNull()
    if (exceptionOrNull != null) {
        showException(
            this,
            getString(2132017591),
            exceptionOrNull
        )
    }
    return Unit
}
