/*
 * Turns one Android Location into a LocationResult by combining fields read straight from the fix
 * with three values computed asynchronously. Repository elevation, location extras and an adjusted
 * altitude each run as an async child of the caller's scope. Meanwhile position, time, horizontal
 * accuracy, speed and bearing are read synchronously. All three deferreds are awaited before the
 * result is built, and an exception in any of them is rethrown by its await.
 */
package app.location2

import androidx.core.location.LocationCompat
import kotlinx.datetime.Instant
import location.reader.AltitudeSource
import android.location.Location
import android.os.Build
import app.location.model.LatLng2
import app.location.model.LatLngAltitude
import app.location.model.LocationRepository
import app.location.model.LocationResult
import app.location.model.LocationSnapshot
import app.location.model.LocationStore
import app.location2.LocationFixes as LocationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * store may be null and is handed unchanged to the result, together with the original Location.
 */
internal class LocationFixCoroutine(
    private val location: Location,
    private val repository: LocationRepository,
    private val store: LocationStore?,
    private val altitudeSource: AltitudeSource,
) {
    /**
     * The given scope must stay active until this returns, because the three child computations
     * are started in it.
     */
    suspend operator fun invoke(scope: CoroutineScope): LocationResult {
        val sdkInt = Build.VERSION.SDK_INT
        val latLng = LatLng2(location.latitude, location.longitude)
        val altitudeDeferred = scope.async {
            repositoryAltitude(altitudeSource, repository, latLng)
        }
        val extrasDeferred = scope.async {
            locationExtras(altitudeSource, latLng)
        }
        val altitudeMetersDeferred = scope.async {
            // A value from LocationUtils.fromLocation wins outright, so the raw reading, source
            // update and offset are never consulted.
            LocationUtils.fromLocation(location)?.let { return@async it }
            // With no altitude on the fix, or when nonNaN yields null for it, the elvis below ends
            // the task with null; vertical accuracy is attached only when LocationCompat reports
            // one.
            val rawAltitude = if (!location.hasAltitude()) {
                null
            } else {
                val altitude = LocationUtils.nonNaN(location.altitude)
                altitude?.let {
                    val verticalAccuracy =
                        if (LocationCompat.hasVerticalAccuracy(location))
                            LocationUtils.nonNaN(LocationCompat.getVerticalAccuracyMeters(location))
                        else {
                            null
                        }
                    LatLngAltitude(it, verticalAccuracy)
                }
            } ?: return@async null
            // Once the source has updated the location, its own altitude is preferred; otherwise the raw altitude is corrected by the offset for this position
            if (altitudeSource.updateAltitude(location).isSuccess) {
                LocationUtils.fromLocation(location)?.let { return@async it }
            }
            // A failed offset lookup makes the altitude null instead of the uncorrected value; for
            // example, a raw 120.0 with offset 30.0 gives 90.0, accuracy kept.
            LocationUtils.altitudeOffset(latLng).getOrNull()?.let {
                LatLngAltitude(rawAltitude.value - it, rawAltitude.accuracy)
            }
        }
        val accuracy = if (!location.hasAccuracy()) null else LocationUtils.nonNaN(location.accuracy)
        val snapshot =
            LocationSnapshot(latLng, Instant.fromEpochMilliseconds(location.time), accuracy, repository)

        // Awaited before speed and bearing are read, so the altitude task overlaps only the
        // snapshot construction.
        val altitude = altitudeMetersDeferred.await()
        // Speed paired with its accuracy; below API 26 the accuracy comes from the extras Bundle
        // key speedAccuracy, defaulting to 0.0f when extras are missing or lack the key.
        val accuracyMeters =
            if (!location.hasSpeed()) null else LocationUtils.nonNaN(location.speed)?.let {
                val speedAccuracy = if (LocationCompat.hasSpeedAccuracy(location)) {
                    val speedAccuracy =
                        if (sdkInt >= 26) LocationCompat.getSpeedAccuracyMetersPerSecond(location) else location.extras?.getFloat(
                            "speedAccuracy", 0.0f) ?: 0.0f
                    LocationUtils.nonNaN(speedAccuracy)
                } else null
                LatLngAltitude(it, speedAccuracy)
            }
        // Bearing follows the same pattern, using the bearingAccuracy extras key below API 26.
        val incomingBearing = if (!location.hasBearing()) null else LocationUtils.nonNaN(location.bearing)?.let {
            val bearingAccuracy = if (LocationCompat.hasBearingAccuracy(location)) {
                val bearingAccuracy =
                    if (sdkInt >= 26) LocationCompat.getBearingAccuracyDegrees(location) else location.extras?.getFloat(
                        "bearingAccuracy", 0.0f) ?: 0.0f
                LocationUtils.nonNaN(bearingAccuracy)
            } else null
            LatLngAltitude(it, bearingAccuracy)
        }
        // Null both when the repository call returns null and when its Result is a failure.
        val elevationMeters = altitudeDeferred.await()?.getOrNull()
        val context = extrasDeferred.await()

        return LocationResult(
            snapshot,
            altitude,
            elevationMeters,
            accuracyMeters,
            incomingBearing,
            context,
            store,
            this.location
        )
    }
}
