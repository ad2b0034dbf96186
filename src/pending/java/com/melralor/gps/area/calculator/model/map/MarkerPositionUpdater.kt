/*
 * Handles a marker whose coordinates were edited as text. It logs the new latitude and longitude,
 * tries three coordinate parsers in a fixed order, and converts the first result to a map
 * position. If none succeeds, it shows a format error; otherwise the manager applies a move action
 * from the old position to the new one.
 */
package com.melralor.gps.area.calculator.model.map

import action.MapAction
import com.quanoria.android.apps.base.ui.lib.android.util.Extensions
import com.quanoria.android.apps.location.lib.android.models.MLatLngString
import com.google.android.gms.maps.model.LatLng
import com.melralor.gps.area.calculator.R
import location.LocationUtils
import logging.Logger
import parser.CoordinateParser
import parser.PrimaryCoordinateParser
import parser.SecondaryCoordinateParser
import parser.TertiaryCoordinateParser

class MarkerPositionUpdater(private val manager: MapManagerImpl) : (LatLng, MLatLngString) -> Unit {
    override fun invoke(oldPosition: LatLng, newPosition: MLatLngString) {
        logDragEvent(newPosition)
        val parser = arrayListOf<CoordinateParser>(
            PrimaryCoordinateParser(),
            SecondaryCoordinateParser(),
            TertiaryCoordinateParser()
        )
        // The first parser that accepts the text without failing wins
        val latLng = parser.firstNotNullOfOrNull {
            // Any exception from a parser is swallowed, so the next parser is tried.
            runCatching { it.parse(newPosition) }.getOrNull()
        }?.let { LocationUtils.toLatLng(it) }
        // Null here means every parser threw or gave no result.
        if (latLng == null) {
            Extensions.showErrorMessage(manager.activity, manager.context.getString(R.string.wrongFormat))
        } else {
            val action = MapAction.MoveAction(oldPosition, latLng)
            manager.applyAction(action)
        }
    }

    private fun logDragEvent(newPosition: MLatLngString) {
        Logger.Default.log("${newPosition.latitude}|${newPosition.longitude}")
    }
}
