package common

import android.graphics.Point
import android.view.View

/** The view's top-left corner in screen coordinates. */
fun View.computeOnScreenCoordinates(): Point {
    val location = IntArray(2)
    // Index 0 receives x and index 1 receives y, both in pixels.
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}
