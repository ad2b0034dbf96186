package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import image.ImageTarget
import kotlinx.coroutines.flow.collectLatest
import maps.internal.listeners.LocationUtils

suspend fun ReadStoreJob(activity: MainActivity) {
    val scope = activity.lifecycleScope
    val observeScope = activity.lifecycleScope
    // Same pipeline with ImageTarget(5); ReadStoreCollector's stale run is cancelled on each new
    // value.
    return LocationUtils.collectIn(scope, (activity.dataStore as PreferenceStore).observe(observeScope),
            ImageTarget(5))
        .collectLatest(ReadStoreCollector(activity))
}
