/*
 * Evaluates a condition gated by the stored tracking configuration. The configured source picks
 * whether the primary or the fallback predicate is checked. When neither source requirement
 * applies, or the chosen predicate is null, the condition counts as met.
 */
package app.datastore

import condition.BasicCondition
import condition.Condition
import app.cache.PreferenceKeys
import app.prefs.PrefsStore

internal class DataStoreGatedCondition(
    private val kind: Int,
    private val dataStore: PrefsStore,
    private val primaryPredicate: BasicCondition?,
    private val fallbackPredicate: BasicCondition?,
) : Condition {

    companion object {
        private const val KIND_DEPENDENT_CONTEXT = 0
    }

    /**
     * Fine location is tested first, so a source that requires both fine location and Bluetooth
     * selects the primary predicate.
     */
    private fun resolvePredicate(): BasicCondition? = when {
        PreferenceKeys.readTrackingConfig(dataStore.snapshot()).source.requiresFineLocation() -> primaryPredicate
        PreferenceKeys.readTrackingConfig(dataStore.snapshot()).source.requiresBluetooth() -> fallbackPredicate
        else -> null
    }

    private fun resolveFallbackPredicate(): BasicCondition? = when {
        PreferenceKeys.readTrackingConfig(dataStore.snapshot()).source.requiresFineLocation() -> primaryPredicate
        PreferenceKeys.readTrackingConfig(dataStore.snapshot()).source.requiresBluetooth() -> fallbackPredicate
        else -> null
    }

    /**
     * The elvis operator turns a missing predicate into true rather than false.
     */
    override suspend fun isMet(): Boolean = when (kind) {
        KIND_DEPENDENT_CONTEXT -> resolvePredicate()?.isMet() ?: true
        else -> resolveFallbackPredicate()?.isMet() ?: true
    }

    /**
     * This is the non-suspending counterpart of isMet and selects its predicate the same way.
     */
    override fun isMetNow(): Boolean = when (kind) {
        KIND_DEPENDENT_CONTEXT -> resolvePredicate()?.isMetNow() ?: true
        else -> resolveFallbackPredicate()?.isMetNow() ?: true
    }
}
