package app.utils

import app.location.model.LatLng2
import com.google.android.gms.maps.model.LatLng

/** The map's LatLng as the app's coordinates (distances, tiles). */
fun LatLng.toCoordinates(): LatLng2 = LatLng2(latitude, longitude)

/** The app's coordinates as a map LatLng. */
fun LatLng2.toLatLng(): LatLng = LatLng(latitude, longitude)
