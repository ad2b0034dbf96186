package location.reader

import android.location.Geocoder
import android.location.Location
import android.os.Build
import app.elevation2.ElevationTileHolderImpl
import app.elevation2.ElevationTileStore
import app.lifecycle.LifecycleManager
import app.location.model.LatLng2
import app.location.model.LocationExtras

/**
 * Platform services that complete a fix: mean-sea-level altitude, ground elevation from the
 * elevation tiles already on disk, and the address of a position.
 */
class AltitudeSource {
    /**
     * Read on every use; requireNotNull throws while LifecycleManager.instance is null.
     */
    private val context get() = requireNotNull(LifecycleManager.instance).getLocalizedContext()

    /** Adds the MSL altitude to [location] (API 34 AltitudeConverter); fails on older systems. */
    fun updateAltitude(location: Location): Result<Unit> = runCatching {
        // Inside runCatching a failed check, or a converter error, comes back as a failed Result.
        require(Build.VERSION.SDK_INT >= 34) { "No altitude converter" }
        android.location.altitude.AltitudeConverter().addMslAltitudeToLocation(context, location)
    }

    /** Ground elevation at [latLng] from the elevation tile already on disk (no download). */
    suspend fun groundElevation(latLng: LatLng2): Result<Double> =
        ElevationTileStore.instance.getElevationTile(latLng.toTile(), false).mapCatching { tile ->
            ElevationTileHolderImpl.interpolateElevation(
                latLng, tile.data, tile.origin.latitude, tile.corner.latitude, tile.origin.longitude, tile.corner.longitude
            )
        }

    /** Reverse-geocoded address of [latLng], or null when the geocoder finds none. */
    @Suppress("DEPRECATION")
    fun address(latLng: LatLng2): LocationExtras? {
        // Without a geocoder backend no lookup is possible, so null.
        if (!Geocoder.isPresent()) return null
        // Asks for at most one result; a null or empty list gives null. The synchronous call
        // blocks while it looks up.
        val address = Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull() ?: return null
        return LocationExtras(address.countryName, address.adminArea, address.locality, address.postalCode, address.thoroughfare, address.subThoroughfare, address)
    }
}
