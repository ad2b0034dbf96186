package maps.internal.listeners

import android.location.Location

/** The location itself when its latitude and longitude are valid coordinates, else a failure. */
fun Location.toLatLngOrError(): Result<Location> = runCatching {
    // The bounds are inclusive. A NaN coordinate fails both range checks, so it ends as a failure.
    require(latitude in -90.0..90.0 && longitude in -180.0..180.0) { "Invalid location $latitude, $longitude" }
    this
}
