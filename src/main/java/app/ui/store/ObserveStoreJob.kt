/*
 * Observes the settings store and maps each value with ImageTarget(4). It drops consecutive equal
 * results and passes each new one to KeepScreenOnCoroutine, whose earlier run is cancelled when a
 * newer value arrives.
 */
package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import app.ui.actions.ImageTarget
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

suspend fun ObserveStoreJob(activity: MainActivity) {
    // The cast below throws ClassCastException if settingsStore is not a PreferenceStore.
    val observeScope = activity.lifecycleScope
    // Same pipeline as StoreObserverJob, with the keep-screen-on flag and KeepScreenOnCoroutine as
    // the collector.
    return (activity.settingsStore as PreferenceStore).observe(observeScope)
        .map(ImageTarget(4)::transform)
        .distinctUntilChanged()
        .collectLatest(@Suppress("UNCHECKED_CAST") (KeepScreenOnCoroutine(activity, null) as suspend (Any?) -> Unit))
}
