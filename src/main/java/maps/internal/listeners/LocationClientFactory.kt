/*
 * Turns the source inside ReaderParams into a matching location client. Each client is handed the
 * reader, so the fixes it produces go there.
 */
package maps.internal.listeners

import app.connectivity.BluetoothLocationTracker
import app.connectivity.FusedLocationTracker
import app.connectivity.GnssLocationProvider
import app.connectivity.LocationSource
import kotlin.time.Duration.Companion.milliseconds
import location.reader.BluetoothSource
import location.reader.FusedSource
import location.reader.GpsSource
import location.reader.LocationReaderManager
import location.reader.ReaderParams

/** Builds the location client that matches the source of the reader params; fixes go to [reader]. */
internal class LocationClientFactory(private val reader: LocationReaderManager) {
    /**
     * A when expression with no else compiles only while these three branches cover every source
     * type, so a new source type needs a branch here. The fused and Bluetooth clients take
     * minTimeMillis as a Duration, the GPS client takes raw milliseconds, and the Bluetooth client
     * gets no distance interval or accuracy.
     */
    fun create(params: ReaderParams): GnssLocationProvider =
        when (val source = params.source) {
            is FusedSource -> FusedLocationTracker(params.minDistanceInterval, params.minTimeMillis.milliseconds, source.accuracy, reader)
            is GpsSource -> LocationSource(params.minDistanceInterval, params.minTimeMillis, source.accuracy, reader)
            is BluetoothSource -> BluetoothLocationTracker(reader, source.deviceName, params.minTimeMillis.milliseconds)
        }
}
