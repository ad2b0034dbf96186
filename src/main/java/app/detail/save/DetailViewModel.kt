package app.detail.save

import androidx.lifecycle.viewModelScope
import app.location.model.LocationResult
import app.measurement.model.Measurement
import app.measurement.model.MeasurementUnits
import app.orientation.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model of the saved detail screen: whether the detail tools are unlocked, the units to show
 * the measurement in, and the save, screenshot and location actions.
 */
abstract class DetailViewModel : BaseViewModel() {
    /** True when the detail tools are unlocked (active purchase). */
    abstract val uiState: StateFlow<Boolean>

    /**
     * The units to show measurements in. Being a StateFlow, it always has a current value.
     */
    abstract val settingsFlow: StateFlow<MeasurementUnits>

    /** Shares the screenshot [action] takes. */
    abstract fun runAction(action: TakeScreenshotJob)

    /** Saves [area] with [points] and a screenshot taken by [callback]. */
    abstract fun saveAreaPoints(area: Measurement, points: List<*>, callback: TakeScreenshotJob)

    /** Stores a screenshot for [area] once, when it has none yet. */
    abstract fun removeArea(area: Measurement, callback: TakeScreenshotJob)

    abstract suspend fun loadArea(forceRefresh: Boolean): LocationResult?

    /** Messages to show (toasts). */
    val messageType get() = messageChannel

    /** Share intents for the fragment to start. */
    val intentChannel get() = dismissChannel

    /** The detail view model's jobs run in viewModelScope. */
    fun launchJob(block: suspend () -> Unit) {
        // viewModelScope cancels the job when the view model is cleared, so the block stops with
        // the screen.
        viewModelScope.launch { block() }
    }

    /**
     * The message goes out through sendEvent on the given flow.
     */
    fun showMessage(channel: kotlinx.coroutines.flow.MutableSharedFlow<*>, message: String) =
        sendEvent(channel, message)

    fun getString(resId: Int): String = getStringResource(resId)
}
