/*
 * Handles a location, builds a fix using config and fixSource, saves it as lastFix and passes
 * non-null fixes to fixSink.
 */
package app.connectivity

import android.location.Location
import app.location2.LocationFixes as LocationUtils

suspend fun GnssLocationProvider.processLocation(location: Location) {
        handleLocation(location)
        val fix = LocationUtils.fetchLocationInfo(location, config, this.fixSource)
        lastFix = fix
        fix?.let { fixSink.onLocationChanged(it) }
            }
