package app.service.sync

import model.DragContext

suspend fun RunSyncJob(service: SyncService, requestA: DragContext, requestB: DragContext) {
   // Only failures are handled; a successful purchase result is ignored.
   SyncService.purchaseManager()
       .processPurchase(requestA.first, requestA.second, requestB)
       .exceptionOrNull()?.let { throwable: Throwable -> SyncService.reportFailure(service, throwable) }
}
