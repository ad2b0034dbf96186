/*
 * Turns NMEA text lines into GgaFix or RmcFix records stamped with a caller-given time, building
 * the marineapi parsers reflectively and validating each sentence. toMeters converts GGA heights
 * from their reported unit. toLocation merges a GGA fix and an RMC fix into one android Location,
 * taking position and time from GGA when present, altitude and accuracy only from GGA, and speed
 * and bearing only from RMC.
 */
package app.gps

import android.location.Location
import app.geo.DistanceUnit
import app.location.model.LatLng2
import app.location.model.LocationStore
import net.sf.marineapi.nmea.sentence.GGASentence
import net.sf.marineapi.nmea.sentence.RMCSentence
import net.sf.marineapi.nmea.sentence.SentenceId as d_2
import net.sf.marineapi.nmea.sentence.SentenceValidator as e_2
import net.sf.marineapi.nmea.util.Units as b_2

object NmeaParser {

    /**
     * Gives null for sentence types other than GGA and RMC, and a failed Result when parsing or
     * validation throws.
     */
    @JvmName("parseSentence")
    fun parseSentence(
        time: Long,
        message: String,
    ): Result<Any>? =
        message.trim().let {
            // Unknown sentence ids make valueOf throw, and the resulting null falls through to the
            // else branch.
            val type = runCatching {
                d_2.valueOf(d_2.parseStr(it))
            }.getOrNull()
            when (type) {
                d_2.GGA -> runCatching {
                    // The parser gets the untrimmed message, while the type was read from the
                    // trimmed one.
                    val parser = Class.forName("net.sf.marineapi.nmea.parser.GGAParser")
                        .getDeclaredConstructor(String::class.java)
                        .also { it.isAccessible = true }
                        .newInstance(message) as GGASentence
                    // Validation checks the text the parser gives back, not the raw input.
                    if (!e_2.isValid(parser.toString())) {
                        throw IllegalArgumentException("GGA sentence is invalid ")
                    }
                    // Optional fields are read inside runCatching and become null when absent, but
                    // a missing position fails the whole fix.
                    GgaFix(
                        LatLng2(parser.position.latitude, parser.position.longitude),
                        toMeters(parser::getAltitude, parser::getAltitudeUnits),
                        toMeters(parser::getGeoidalHeight, parser::getGeoidalHeightUnits),
                        runCatching { parser.horizontalDOP }.getOrNull(),
                        runCatching { parser.satelliteCount }.getOrNull()?.let {
                            // The satellite count is passed as both arguments.
                            LocationStore(it, it)
                        },
                        time,
                    )
                }

                // Follows the same reflective construction and validation as the GGA branch.
                d_2.RMC -> runCatching {
                    val parser = Class.forName("net.sf.marineapi.nmea.parser.RMCParser")
                        .getDeclaredConstructor(String::class.java)
                        .also { it.isAccessible = true }
                        .newInstance(message) as RMCSentence
                    if (!e_2.isValid(parser.toString())) {
                        throw IllegalArgumentException("RMC sentence is invalid ")
                    }
                    RmcFix(
                        LatLng2(parser.position.latitude, parser.position.longitude),
                        runCatching { parser.speed }.getOrNull(),
                        runCatching { parser.course }.getOrNull(),
                        time,
                    )
                }

                else -> null
            }
        }

    fun toMeters(
        valueFunction: () -> Any?,
        units: () -> Any?,
    ): Double? {
        // A missing value, or one that is not a Number, gives null.
        val double = runCatching { valueFunction.invoke() as Number }.getOrNull() ?: return null
        // A missing or unreadable unit is taken as metres.
        val units = runCatching { units.invoke() as b_2? }.getOrNull() ?: b_2.METER
        // units are matched by their position in the NMEA unit enum; other units are not lengths
        val unit = when (units.ordinal) {
            3 -> DistanceUnit.Foot
            5 -> DistanceUnit.Kilometer
            6 -> DistanceUnit.Meter
            7 -> DistanceUnit.NauticalMile
            8 -> DistanceUnit.Mile
            else -> null
        } ?: return null
        // The value is scaled by the ratio of the metre factor to the unit's factor.
        return DistanceUnit.Meter.factor() / unit.factor() * double.toDouble()
    }

    /**
     * Returns null only when both fixes are null, so the requireNotNull calls below cannot fail on
     * a missing fix.
     */
    fun toLocation(gga: GgaFix?, rmc: RmcFix?): Location? =
        if (rmc == null && gga == null) {
            null
        } else {
            Location("").also {
                val gpsPosition = requireNotNull(gga?.latLng ?: rmc?.latLng)
                val latitude = gpsPosition.latitude
                it.latitude = latitude
                val longitude = gpsPosition.longitude
                it.longitude = longitude
                val altitude = gga?.altitude
                if (altitude != null) {
                    it.altitude = altitude
                }
                val hdop = gga?.accuracy
                if (hdop != null) {
                    // The HDOP is scaled by four, so an HDOP of 1.5 gives an accuracy of 6.0.
                    it.accuracy = hdop.toFloat() * 4f
                }
                // For example, 10 knots becomes 10 × 1852 / 3600 ≈ 5.14.
                val speed = rmc?.speed
                if (speed != null) {
                    // RMC reports ground speed in knots; Location expects metres per second.
                    it.speed = (speed * 1852.0 / 3600.0).toFloat()
                }
                val bearing = rmc?.direction
                if (bearing != null) {
                    it.bearing = bearing.toFloat()
                }
                // The GGA time wins when both fixes are given.
                val timestamp = requireNotNull(gga?.time ?: rmc?.time)
                it.time = timestamp
            }
        }

    /** Parses one NMEA line read now; only valid GGA and RMC sentences give an entry. */
    fun parse(line: String): LocationEntry? =
        parseSentence(System.currentTimeMillis(), line)?.getOrNull() as? LocationEntry
}
