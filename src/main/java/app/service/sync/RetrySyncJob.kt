/*
 * Waits two seconds, then runs SyncService.performSync. On success it shows the sync_completed
 * string through the service's notifier. On failure it hands the exception to reportFailure.
 */
package app.service.sync

import com.melralor.gps.area.calculator.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import paywall.PurchaseStatePair as SyncResult

suspend fun RetrySyncJob(service: SyncService) {
    val delayInterval: Duration = 2.seconds
    delay(delayInterval)
    SyncService.performSync(service)
        .onSuccess { result: SyncResult ->
            service.showMessage(service.notifier,
                service.context.getString(R.string.sync_completed))
        }
        .exceptionOrNull()?.let { throwable: Throwable -> SyncService.reportFailure(service, throwable) }
}
