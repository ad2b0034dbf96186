package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import image.ImageTarget
import kotlinx.coroutines.flow.collectLatest
import maps.internal.listeners.LocationUtils

suspend fun ObserveStoreJob(activity: MainActivity) {
    val scope = activity.lifecycleScope
    val observeScope = activity.lifecycleScope
    // Same pipeline as StoreObserverJob, but with ImageTarget(4) and MeasurementState as the
    // collector.
    return LocationUtils.collectIn(scope, (activity.dataStore as PreferenceStore).observe(observeScope),
            ImageTarget(4))
        .collectLatest(MeasurementState(activity))
}
