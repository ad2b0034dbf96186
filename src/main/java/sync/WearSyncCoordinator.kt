package sync

import android.content.Context
import android.util.Log
import app.cache.PreferenceKeys
import app.lifecycle.LifecycleManager
import app.measurement.model.WearMeasurement
import app.measurement.model.WearMeasurementSerializer
import app.measurement.model.WearUnits
import app.measurement.model.WearUnitsSerializer
import app.measurements.data.MeasurementRepository
import app.prefs.PrefsStore
import app.render.toMeasurement

import app.watchlist.stats.WearMessageInfo
import app.watchlist.stats.WearPath
import app.watchlist.stats.WearableConnectivityManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import wearable.WearableListener

/**
 * Keeps the watch app in step with the phone: sends the unit settings to the watch and saves the
 * measurements the watch sends (as a message or a data item) into the app's database.
 */
class WearSyncCoordinator(
    val context: Context,
    @JvmField val connectivity: WearableConnectivityManager,
    val prefs: PrefsStore,
    val repository: MeasurementRepository,
    @JvmField val lifecycleManager: LifecycleManager,
) : WearableListener {
    companion object {
        /** Paths under "/wear": the phone's units for the watch, and a measurement from the watch. */
        const val UNITS_PATH = "/units"
        const val MEASUREMENT_PATH = "/measurement"
        const val MEASUREMENT_KEY = "measurement"

        /**
         * Payloads with fields this side does not know still decode, so the watch can send more
         * than is read.
         */
        private val json = Json { ignoreUnknownKeys = true }
    }

    /** The unit settings as the watch reads them. */
    fun currentUnits(): WearUnits {
        val snapshot = prefs.snapshot()
        return WearUnits(
            // PreferenceKeys' names are swapped: readAreaUnits gives the length units, readDistanceUnits the area units.
            PreferenceKeys.readAreaUnits(snapshot),
            PreferenceKeys.readDistanceUnits(snapshot),
            PreferenceKeys.readUnitMode(snapshot),
            PreferenceKeys.readMinDistance(snapshot)
        )
    }

    /** Sends the current units to the connected watch; no watch means nothing is sent. */
    suspend fun sendUnits() {
        // The cast gives the serializer its element type for encodeToString. The send result is
        // only logged.
        @Suppress("UNCHECKED_CAST")
        val body = json.encodeToString(WearUnitsSerializer.INSTANCE as KSerializer<WearUnits>, currentUnits())
        Log.d("halo_wear_connectivity", "sendUnits: ${connectivity.sendWatchMessage(UNITS_PATH, body, null)}")
    }

    /** Decodes a measurement the watch sent and saves it; a broken payload is logged and dropped. */
    suspend fun saveWatchMeasurement(body: String) {
        // Repository failures are caught here too. They are logged and dropped like a bad payload.
        runCatching {
            @Suppress("UNCHECKED_CAST")
            val measurement = json.decodeFromString(WearMeasurementSerializer.INSTANCE as KSerializer<WearMeasurement>, body)
            repository.saveMeasurement(measurement.toMeasurement())
        }.onFailure { Log.d("halo_wear_connectivity", "Dropped watch measurement: $it") }
    }

    override fun onMessageReceived(message: WearMessageInfo) {
        // Messages without a body, and paths other than the two below, are ignored.
        val body = message.body ?: return
        when (message.path) {
            // The work runs on the process lifecycle's scope. It is tied to no screen and outlives
            // this callback.
            MEASUREMENT_PATH -> lifecycleManager.processLifecycle.lifecycleScope.launch { saveWatchMeasurement(body) }
            // A request from the watch on the units path is answered by sending the current units
            // back.
            UNITS_PATH -> lifecycleManager.processLifecycle.lifecycleScope.launch { sendUnits() }
        }
    }

    override fun onDataChanged(data: WearPath) {
        if (data.path != MEASUREMENT_PATH) return
        // Data items on the measurement path without the measurement string are ignored.
        val body = data.data?.getString(MEASUREMENT_KEY) ?: return
        lifecycleManager.processLifecycle.lifecycleScope.launch { saveWatchMeasurement(body) }
    }
}

/** While the app is started, the watch gets the current units each time it comes to the foreground. */
suspend fun syncWear(coordinator: WearSyncCoordinator) {
    androidx.lifecycle.W.i(coordinator.lifecycleManager.processLifecycle) { coordinator.sendUnits() }
}

