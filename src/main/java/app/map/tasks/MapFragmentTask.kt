package app.map.tasks

import com.melralor.gps.area.calculator.ui.MainActivity
import com.melralor.gps.area.calculator.ui.map.MapFragment

// Variants 0 and 1 capture the map of a MapFragment, any other variant asks the MainActivity for the location permission.
class MapFragmentTask(private val receiver: Any, private val variant: Int) : suspend () -> Any? {
    // The decompiled Java callers pass a (null) continuation between the receiver and the variant.
    constructor(receiver: Any, continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(receiver, variant)

    /**
     * The receiver is cast by variant, so a variant of 0 or 1 needs a MapFragment and any other
     * value needs a MainActivity, or the cast throws.
     */
    override suspend fun invoke(): Any? = when (variant) {
        0 -> (receiver as MapFragment).routeEditor().captureBitmap()
        1 -> (receiver as MapFragment).routeEditor().captureCameraSnapshot()
        else -> {
            (receiver as MainActivity).locationPermissionHandler.requestPermission()
            // Unit makes this branch return the same type regardless of what requestPermission
            // yields.
            Unit
        }
    }
}
