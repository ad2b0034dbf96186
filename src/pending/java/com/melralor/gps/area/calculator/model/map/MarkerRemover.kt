/*
 * Removes a marker by finding its position among the manager's points and applying a remove action
 * that also carries the following point.
 */
package com.melralor.gps.area.calculator.model.map

import action.MapAction
import com.google.android.gms.maps.model.LatLng
import utils.ListUtils

class MarkerRemover(val manager: MapManagerImpl) : (LatLng) -> Unit {
    override fun invoke(markerPosition: LatLng) {
        val optimizedPoints = manager.points
        // Throws if the marker's position is not among the points.
        val leftNeighbourIndex = requireNotNull(ListUtils.indexOfPosition(optimizedPoints, markerPosition))
        // Null when the removed marker is the last point.
        val rightNeighbour = optimizedPoints.getOrNull(leftNeighbourIndex + 1)
        val action = MapAction.RemoveAction(markerPosition, rightNeighbour)
        manager.applyAction(action)
    }
}
