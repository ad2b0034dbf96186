package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import app.ui.actions.ImageTarget
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

suspend fun StoreObserverJob(activity: MainActivity) {
    val observeScope = activity.lifecycleScope
    // Collects the unit settings in the activity's lifecycle scope; collectLatest cancels the
    // previous CompassUpdateCoroutine run when a newer value arrives.
    return (activity.settingsStore as PreferenceStore).observe(observeScope)
        .map(ImageTarget(3)::transform)
        .distinctUntilChanged()
        .collectLatest(@Suppress("UNCHECKED_CAST") (CompassUpdateCoroutine(activity, null) as suspend (Any?) -> Unit))
}
