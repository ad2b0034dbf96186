package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import app.ui.actions.ImageTarget
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

suspend fun ReadStoreJob(activity: MainActivity) {
    val observeScope = activity.lifecycleScope
    // Same pipeline with the tracking settings; LocationUpdateCoroutine's stale run is cancelled on
    // each new value.
    return (activity.settingsStore as PreferenceStore).observe(observeScope)
        .map(ImageTarget(5)::transform)
        .distinctUntilChanged()
        .collectLatest(@Suppress("UNCHECKED_CAST") (LocationUpdateCoroutine(activity, null) as suspend (Any?) -> Unit))
}
