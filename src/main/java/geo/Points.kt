package geo

import com.google.android.gms.maps.model.LatLng

/** The single point as the point list that the camera fitting takes. */
fun LatLng.toPoints(): List<LatLng> = listOf(this)
