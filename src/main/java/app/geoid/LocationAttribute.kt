/*
 * Keeps double values per 0.1 degree grid cell under a name: of returns the name's shared
 * DoubleLocationAttribute, created on the first call, whose put and get both map a position to its
 * cell.
 */
package app.geoid

import app.location.model.LatLng2
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.floor

/** A named value that belongs to a place, kept per cell of a 0.1 degree grid; one instance per name. */
abstract class LocationAttribute<T>(val name: String) {
    abstract fun get(latLng: LatLng2): T?

    companion object {
        private val attributes = ConcurrentHashMap<String, LocationAttribute<*>>()

        @Suppress("UNCHECKED_CAST")
        fun <T> of(name: String): LocationAttribute<T> =
            attributes.getOrPut(name) { DoubleLocationAttribute(name) } as LocationAttribute<T>
    }
}

class DoubleLocationAttribute(name: String) : LocationAttribute<Double>(name) {
    private val values = ConcurrentHashMap<Long, Double>()

    /**
     * For example, 52.37, 4.89 gives 523 * 10000 + 48 = 5230048; floor sends -0.05 to cell -1, and
     * all points in one cell share one value.
     */
    private fun cell(latLng: LatLng2): Long =
        floor(latLng.latitude * 10).toLong() * 10_000L + floor(latLng.longitude * 10).toLong()

    fun put(value: Double, latLng: LatLng2) {
        values[cell(latLng)] = value
    }

    override fun get(latLng: LatLng2): Double? = values[cell(latLng)]
}
