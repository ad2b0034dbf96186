package app.util

import androidx.fragment.app.Fragment
import com.melralor.gps.area.calculator.R
import maps.internal.listeners.LocationUtils

/** Explains where the elevation profile starts (the GPS position unless a point is chosen). */
fun showGpsDialog(fragment: Fragment) =
    LocationUtils.showInfoMessage(fragment.getString(R.string.elevation_gps_info), fragment)
