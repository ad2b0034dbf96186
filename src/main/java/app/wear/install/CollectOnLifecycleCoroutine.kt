/*
 * Hands W.i the process lifecycle and a reminder-id refresh block.
 */
package app.wear.install

import androidx.lifecycle.W

suspend fun WearReminderStore.collectOnLifecycle() {
    W.i(appContext.processLifecycle) { refreshReminderIdOnResume() }
    return Unit
}
