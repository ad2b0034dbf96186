package app.wear.install

import fragments.FragmentHost
import helpers.resolveString
import helpers.showError
import helpers.showErrorMessage
import helpers.showInfo
import helpers.showToast
import wearable.WearNodeResult

/**
 * Each node status gets its own message: a failure or error shows its text, no node or not
 * installed shows a notice, and only a connected node opens the store.
 */
suspend fun FragmentHost.handleWearNodeResult(store: WearReminderStore) {
    val result = store.repository.getNodeStatus()
    if (result is WearNodeResult.Failure) {
        showError(this, resolveString(2132018549, this), result.message)
    } else {
        if (result == WearNodeResult.NoNode) {
            showToast(resolveString(2132018022, this), this)
        } else {
            if (result is WearNodeResult.Connected) {
                // The store is opened on the connected node's id, and success and failure get
                // separate messages.
                val result2 = store.repository.openAppInStore(result.nodeId)
                if (result2.isSuccess) {
                    showToast(resolveString(2132017443, this), this)
                }
                val exceptionOrNull = result2.exceptionOrNull()
                if (exceptionOrNull != null) {
                    showError(this, resolveString(2132017591, this), exceptionOrNull)
                }
            } else {
                if (result is WearNodeResult.NotInstalled) {
                    showInfo(resolveString(2132017246, this), this)
                } else {
                    if (result is WearNodeResult.Error) {
                        showErrorMessage(this, result.message)
                    }
                }
            }
        }
    }
    return Unit
}
