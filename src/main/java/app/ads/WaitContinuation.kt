/*
 * Suspends until the manager's loadAd finishes, then discards its result.
 */
package app.ads

suspend fun AdManager.waitForLoad() {
    loadAd()
}
