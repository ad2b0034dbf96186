/*
 * Holds the elevation grid of one one-degree tile and works out the tile's signed origin and
 * opposite corner from its hemisphere flags. Equality and hashing use only latLngTile, so two
 * holders for the same tile match whatever their data. The companion interpolates a point's
 * elevation from any grid, given the tile's edges explicitly.
 */
package app.elevation2

import app.location.model.LatLng2
import app.location.model.LatLngTile
import kotlin.math.abs
import kotlin.math.max

class ElevationTileHolderImpl(
    val latLngTile: LatLngTile,
    val data: Array<ShortArray>
) {
    /**
     * South and west values are negated: latitude 12 with isNorth false gives -12.0.
     */
    val origin = run {
        val (latitude, isNorth, longitude, isEast) = latLngTile
        val latitudeDouble = if (isNorth) latitude.toDouble() else -latitude.toDouble()
        val longitudeDouble = if (isEast) longitude.toDouble() else -longitude.toDouble()
        LatLng2(latitudeDouble, longitudeDouble)
    }

    // Opposite corner of the tile; values past 90 / 180 degrees fall back to 0.
    val corner = run {
        val (latitude, isNorth, longitude, isEast) = latLngTile
        val latitudeDouble = run {
            // For a southern tile the corner is one degree nearer the equator: latitude 12 south
            // gives -11.
            if (isNorth) if (latitude + 1 > 90) 0 else latitude + 1 else -latitude + 1
        }
        val longitudeDouble = run {
            if (isEast) if (longitude + 1 > 180) 0 else longitude + 1 else -longitude + 1
        }
        LatLng2(latitudeDouble.toDouble(), longitudeDouble.toDouble())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as app.elevation2.ElevationTileHolderImpl

        return latLngTile == other.latLngTile
    }

    override fun hashCode(): Int {
        return latLngTile.hashCode()
    }

    override fun toString(): String {
        return "ElevationTileHolderImpl(latLngTile=$latLngTile)"
    }

    companion object {
        /** [value] kept within 0..[max], the grid's last index. */
        private fun bound(value: Int, max: Int): Int = value.coerceIn(0, max)

        /**
         * The larger of the two axis gaps: from (2.3, 5.7) to (2, 5) the result is 0.7.
         */
        fun chebyshevDistance(x1: Double, y1: Double, x2: Double, y2: Double): Double {
            return max(abs(x1 - x2), abs(y1 - y2))
        }

        // Inverse-distance weighted average of the four samples surrounding the point.
        fun interpolateElevation(
            point: LatLng2,
            data: Array<ShortArray>,
            tileLatNorth: Double,
            tileLatSouth: Double,
            tileLngWest: Double,
            tileLngEast: Double
        ): Double {
            // With north 1, south 0 and 100 rows, this step is -0.01. A point at latitude 0.25
            // then gets y = 25, so y grows northward from the south edge.
            val degreeLatitudePerPixel = (tileLatSouth - tileLatNorth) / data.size
            val degreeLongitudePerPixel = (tileLngEast - tileLngWest) / data[0].size
            val xClamped = (point.longitude - tileLngWest) / degreeLongitudePerPixel
            val yClamped = (tileLatSouth - point.latitude) / degreeLatitudePerPixel
            // toInt truncates toward zero, and bound later moves negative results from points
            // outside the tile to 0.
            val x1 = xClamped.toInt()
            val y1 = yClamped.toInt()
            var x2 = x1 + 1
            var y2 = y1 + 1
            // On the last column or row the neighbour falls back to the same sample, so that
            // sample is weighted twice.
            if (x2 >= data[0].size) {
                x2 = x1
            }
            if (y2 >= data.size) {
                y2 = y1
            }
            val boundedX1 = bound(x1, data[0].size - 1)
            val boundedY1 = bound(y1, data.size - 1)
            val boundedX2 = bound(x2, data[0].size - 1)
            val boundedY2 = bound(y2, data.size - 1)
            val distance1 = chebyshevDistance(xClamped, yClamped, boundedX1.toDouble(), boundedY1.toDouble())
            val distance2 = chebyshevDistance(xClamped, yClamped, boundedX1.toDouble(), boundedY2.toDouble())
            val distance3 = chebyshevDistance(xClamped, yClamped, boundedX2.toDouble(), boundedY1.toDouble())
            val distance4 = chebyshevDistance(xClamped, yClamped, boundedX2.toDouble(), boundedY2.toDouble())
            // A point exactly on a sample gets weight 1 rather than infinity. At an integer (x1,
            // y1), all four distances are 0 or 1, so the result is a plain average of the four
            // samples.
            val inv1 = if (distance1 == 0.0) 1.0 else 1.0 / distance1
            val inv2 = if (distance2 == 0.0) 1.0 else 1.0 / distance2
            val inv3 = if (distance3 == 0.0) 1.0 else 1.0 / distance3
            val inv4 = if (distance4 == 0.0) 1.0 else 1.0 / distance4
            val sum = inv1 + inv2 + inv3 + inv4
            // Dividing by the sum makes the four weights add up to 1.
            val w1 = inv1 / sum
            val w2 = inv2 / sum
            val w3 = inv3 / sum
            val w4 = inv4 / sum
            // The grid is indexed by row (y) first, then column (x).
            val elevation = w1 * data[boundedY1][boundedX1] +
                    w2 * data[boundedY2][boundedX1] +
                    w3 * data[boundedY1][boundedX2] +
                    w4 * data[boundedY2][boundedX2]
            return elevation
        }
    }
}
