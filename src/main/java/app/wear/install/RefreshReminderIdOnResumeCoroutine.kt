/*
 * Same refresh as refreshReminderId; the block handed to W.i calls it.
 */
package app.wear.install

suspend fun WearReminderStore.refreshReminderIdOnResume() {
    this.updateCurrentId()
    return Unit
}
