/*
 * Recomputes the store's current reminder id from the watch status.
 */
package app.wear.install

suspend fun WearReminderStore.refreshReminderId() {
    this.updateCurrentId()
    return Unit
}
