package app.location2

import android.location.OnNmeaMessageListener

/** Platform NMEA listener (API 24+) that hands each sentence with its timestamp to [onNmea]. */
class NmeaMessageListenerAdapter(private val onNmea: (Long, String) -> Unit) : OnNmeaMessageListener {
    /**
     * The platform passes the message first, but onNmea takes the timestamp first.
     */
    override fun onNmeaMessage(message: String, timestamp: Long) = onNmea(timestamp, message)
}
