package app.charts

import A8.t_2
import billing.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import sync.DataStoreObserver

/** Flows that decide how much of the elevation chart is shown. */
object ChartFactory {
    /** Whether the user has premium (an active purchase): the full chart is shown only then. */
    @JvmStatic
    fun createChartFlow(purchases: PurchaseManager, scope: CoroutineScope): t_2 =
        t_2(
            callbackFlow<Any?> {
                // The purchase manager tells its listeners after each purchase sync.
                val listener = DataStoreObserver { trySend(purchases.hasActivePurchase()) }
                // Eagerly sharing adds this listener as soon as the flow is built. Until the first
                // sync, the value from hasActivePurchase at creation is shown.
                purchases.listeners.add(listener)
                // Without the removal, the manager's list would keep the listener of a closed
                // flow.
                awaitClose { purchases.listeners.remove(listener) }
            }.stateIn(scope, SharingStarted.Eagerly, purchases.hasActivePurchase())
        )
}
