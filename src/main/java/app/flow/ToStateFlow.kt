package app.flow

import app.util2.AppHelper
import billing.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import sync.DataStoreObserver

/**
 * Whether the user has an active purchase, as [billing] answers it, kept current: the purchase
 * manager tells its listeners after each purchase sync (the elevation chart's flow does the same).
 */
fun toStateFlow(billing: AppHelper, scope: CoroutineScope): StateFlow<Boolean> =
    callbackFlow {
        // Each sync sends the current answer. trySend fails without throwing once the channel is
        // closed.
        val listener = DataStoreObserver { trySend(billing.isEnabled()) }
        billing.addListener(listener)
        // Removal goes through PurchaseManager.instance; when that is null, nothing is removed.
        awaitClose { PurchaseManager.instance?.listeners?.remove(listener) }
    }.stateIn(scope, SharingStarted.Eagerly, billing.isEnabled())
