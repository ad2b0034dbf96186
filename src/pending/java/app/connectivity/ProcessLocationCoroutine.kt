package app.connectivity

import android.location.Location
import maps.internal.listeners.LocationUtils

suspend fun GnssLocationProvider.processLocation(location: Location) {
        handleLocation(location)
        val fix = LocationUtils.fetchLocationInfo(location, config, this.fixSource)
        // lastFix is set before emitting, so collectors see it already updated.
        lastFix = fix
        fixSink.emit(fix)
            }
