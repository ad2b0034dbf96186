/*
 * Sends requestA's product and offer details, plus the optional requestB, to
 * purchaseManager.processPurchase. Any failed Result's exception goes to reportFailure.
 */
package app.service.sync

import paywall.PurchaseDetails as DragContext

suspend fun RunSyncJob(service: SyncService, requestA: DragContext, requestB: DragContext?) {
   SyncService.purchaseManager()
       .processPurchase(requestA.productDetails, requestA.offerDetails, requestB)
       .exceptionOrNull()?.let { throwable: Throwable -> SyncService.reportFailure(service, throwable) }
}
