package app.location2

import android.location.Location
import androidx.core.location.LocationCompat
import app.geoid.DoubleLocationAttribute
import app.geoid.GeoidHeightClient
import app.geoid.LocationAttribute
import app.location.model.LatLng2
import app.location.model.LatLngAltitude
import app.location.model.LocationExtras
import app.location.model.LocationRepository
import app.location.model.LocationResult
import app.location.model.LocationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import location.reader.AltitudeSource

/** The location members of the merged LocationUtils facade: turning a platform fix into a LocationResult. */
object LocationFixes {
    /** Builds the full result for [location] read from [repository]; [store] is the latest satellite info. */
    suspend fun fetchLocationInfo(
        location: Location,
        repository: LocationRepository,
        store: LocationStore?,
        altitudeSource: AltitudeSource = AltitudeSource(),
    ): LocationResult? = coroutineScope { LocationFixCoroutine(location, repository, store, altitudeSource)(this) }

    /** The mean-sea-level altitude the location already carries, with its accuracy. */
    fun fromLocation(location: Location): LatLngAltitude? {
        // Checked first, because the getter's value only counts when this flag is set.
        if (!LocationCompat.hasMslAltitude(location)) return null
        // A NaN altitude counts as absent, so the whole result is null.
        val value = nonNaN(LocationCompat.getMslAltitudeMeters(location)) ?: return null
        // A missing or NaN accuracy leaves the accuracy null, but the altitude is still returned.
        val accuracy = if (LocationCompat.hasMslAltitudeAccuracy(location)) nonNaN(LocationCompat.getMslAltitudeAccuracyMeters(location)) else null
        return LatLngAltitude(value, accuracy)
    }

    fun nonNaN(value: Double): Double? = value.takeUnless { it.isNaN() }

    /**
     * Widened to Double only after the NaN check.
     */
    fun nonNaN(value: Float): Double? = value.takeUnless { it.isNaN() }?.toDouble()

    /**
     * Height of the WGS84 ellipsoid above mean sea level at [latLng] (geoid separation): the value a
     * GGA sentence reported nearby, else the one the geoid service gives, which is then kept.
     */
    suspend fun altitudeOffset(latLng: LatLng2): Result<Double> {
        val attribute = LocationAttribute.of<Double>("heightAboveWS84Ellipsoid") as DoubleLocationAttribute
        // A value already stored for this point skips the service call.
        attribute.get(latLng)?.let { return Result.success(it) }
        // Only a success is stored. A failure is returned as it is, and the next call asks the
        // service again.
        return GeoidHeightClient.fetchGeoidHeight(latLng).onSuccess { attribute.put(it, latLng) }
    }
}

/** Ground elevation under the fix; null when it can't be had. */
suspend fun repositoryAltitude(altitudeSource: AltitudeSource, repository: LocationRepository, latLng: LatLng2): Result<Double>? =
    altitudeSource.groundElevation(latLng)

/** Address of the fix, looked up off the main thread; null when none is found or lookup fails. */
suspend fun locationExtras(altitudeSource: AltitudeSource, latLng: LatLng2): LocationExtras? =
    withContext(Dispatchers.IO) { runCatching { altitudeSource.address(latLng) }.getOrNull() }
