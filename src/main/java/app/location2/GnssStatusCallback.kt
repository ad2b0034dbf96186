package app.location2

import androidx.core.location.GnssStatusCompat
import app.location.model.LocationStore

/** GNSS status callback that reports the satellites in view and those used in the fix. */
class GnssStatusCallback(private val onSatelliteInfo: (LocationStore) -> Unit) : GnssStatusCompat.Callback() {
    override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
        val count = status.satelliteCount
        // Counts indices from 0 until count where usedInFix is true. With no satellites the result
        // is (0, 0).
        onSatelliteInfo(LocationStore(count, (0 until count).count { status.usedInFix(it) }))
    }
}
