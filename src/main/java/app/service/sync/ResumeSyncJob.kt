/*
 * Runs performSync and passes the exception from a failed Result to reportFailure.
 */
package app.service.sync

suspend fun ResumeSyncJob(service: SyncService) {
    SyncService.performSync(service)
        .exceptionOrNull()?.let { throwable: Throwable ->
            SyncService.reportFailure(service, throwable) }
}
