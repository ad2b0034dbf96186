package app.ui.store

import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStore
import com.melralor.gps.area.calculator.ui.MainActivity
import image.ImageTarget
import kotlinx.coroutines.flow.collectLatest
import maps.internal.listeners.LocationUtils

suspend fun StoreObserverJob(activity: MainActivity) {
    val scope = activity.lifecycleScope
    val observeScope = activity.lifecycleScope
    // Collects preference updates in the activity's lifecycle scope; collectLatest cancels
    // StoreUpdateCollector's previous run when a newer value arrives.
    return LocationUtils.collectIn(scope, (activity.dataStore as PreferenceStore).observe(observeScope),
            ImageTarget(3))
        .collectLatest(StoreUpdateCollector(activity))
}
