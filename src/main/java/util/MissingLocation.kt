package util

import androidx.fragment.app.Fragment
import app.location.LocationProblemsFragment

/** No fix could be had: shows the location problems sheet (as the map screen does). */
fun Fragment.reportMissingLocation() =
    LocationProblemsFragment().show(parentFragmentManager, "LocationProblemsFragment")
