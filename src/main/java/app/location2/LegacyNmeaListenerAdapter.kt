package app.location2

import android.location.GpsStatus

/** Pre-API-24 NMEA listener that hands each sentence with its timestamp to [onNmea]. */
@Suppress("DEPRECATION")
class LegacyNmeaListenerAdapter(private val onNmea: (Long, String) -> Unit) : GpsStatus.NmeaListener {
    /**
     * Swaps the argument order to match onNmea's (timestamp, sentence) order.
     */
    override fun onNmeaReceived(timestamp: Long, nmea: String) = onNmea(timestamp, nmea)
}
