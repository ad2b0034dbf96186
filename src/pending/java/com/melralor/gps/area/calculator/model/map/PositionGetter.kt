/*
 * Function object that extracts the position stored in any map action.
 */
package com.melralor.gps.area.calculator.model.map

import action.MapAction
import com.google.android.gms.maps.model.LatLng

object PositionGetter : (MapAction) -> LatLng {
    override fun invoke(mapAction: MapAction): LatLng {
        return mapAction.position
    }
}
