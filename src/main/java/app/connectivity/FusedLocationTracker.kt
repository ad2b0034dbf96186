/*
 * Gets locations from the Google Play services fused provider, using a request built once from the
 * constructor's interval, distance filter and priority. start registers SourceHolder as the
 * callback for repeated updates and sets the state to Connecting, then to FailedToStart if
 * registration fails; stop unregisters the callback. fetchLocation is separate and returns the
 * provider's last known location.
 */
package app.connectivity

import android.annotation.SuppressLint
import app.render.isPermissionGranted
import android.location.Location
import android.os.Looper
import app.location.model.FusedInput
import app.location.model.LocationRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import location.reader.LocationPriority
import location.reader.LocationReaderManager
import location.reader.ReaderState

class FusedLocationTracker(
    distanceFilter: Double,
    interval: Duration,
    accuracy: LocationPriority,
    reader: LocationReaderManager
) : GnssLocationProvider(reader) {
    private val locationRequest: LocationRequest
    private val fusedClient: FusedLocationProviderClient
    private val locationCallback = SourceHolder(this)

    init {
        // Maps the app's three priority levels one to one onto the fused provider's priority
        // constants.
        val priorityFlag: Int = when (accuracy) {
            LocationPriority.High -> Priority.PRIORITY_HIGH_ACCURACY
            LocationPriority.Medium -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
            LocationPriority.Low -> Priority.PRIORITY_LOW_POWER
        }

        // The interval and the minimum interval are the same value, so with 5 s updates come no
        // more often than every 5 s, and no update comes until the device has moved distanceFilter
        // metres.
        val requestBuilder = LocationRequest.Builder(interval.inWholeMilliseconds)
        requestBuilder.setIntervalMillis(interval.inWholeMilliseconds)
        requestBuilder.setMinUpdateIntervalMillis(interval.inWholeMilliseconds)
        requestBuilder.setMinUpdateDistanceMeters(distanceFilter.toFloat())
        requestBuilder.setPriority(priorityFlag)
        locationRequest = requestBuilder.build()
        val client = LocationServices.getFusedLocationProviderClient(appContext)
        fusedClient = client
    }

    @SuppressLint("MissingPermission")
    override suspend fun fetchLocation(): Location? {
        // Throws IllegalArgumentException without coarse location permission; a failed
        // lastLocation task yields null instead.
        require(
            "android.permission.ACCESS_COARSE_LOCATION".isPermissionGranted()
        ) { "Failed requirement." }
        return runCatching { fusedClient.lastLocation.await() }.getOrNull()
    }

    override fun stop() {
        fusedClient.removeLocationUpdates(locationCallback)
        setState(ReaderState.Stopped)
    }

    override val isRunning: Boolean get() {
        val readerState = state
        // Connecting counts as running, so the tracker reports running while registration is still
        // pending.
        return readerState == ReaderState.Running || readerState == ReaderState.Connecting
    }

    override val config: LocationRepository = FusedInput.INSTANCE

    @SuppressLint("MissingPermission")
    override fun start() {
        require(
            "android.permission.ACCESS_COARSE_LOCATION".isPermissionGranted()
        ) { "Failed requirement." }
        setState(ReaderState.Connecting)
        scopeMain.launch {
            runCatching {
                fusedClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                        ?: throw IllegalArgumentException("Required value was null.")
                ).await()
            }.onFailure {
                // The state changes only if it is still Connecting, so a stop during registration
                // stays Stopped.
                if (state == ReaderState.Connecting) {
                    setState(ReaderState.FailedToStart)
                }
            }
        }
    }
}
