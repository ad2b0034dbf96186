/*
 * Calls SyncService.performSync once and discards the Result it returns.
 */
package app.service.sync

suspend fun StopSyncJob(service: SyncService) {
    SyncService.performSync(service);
}
