package app.location.model

import java.util.Locale

/** Tile folder name of the SRTM "skadi" layout, e.g. "N47" or "S09". */
fun LatLngTile.latitudeLabel(): String =
    (if (isNorth) "N" else "S") + String.format(Locale.US, "%02d", latitude)

/** Tile file name without extension, e.g. "N47E008" or "S09W072". */
fun LatLngTile.coordinateLabel(): String =
    latitudeLabel() + (if (isEast) "E" else "W") + String.format(Locale.US, "%03d", longitude)
