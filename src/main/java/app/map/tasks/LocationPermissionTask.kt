package app.map.tasks

import com.melralor.gps.area.calculator.ui.map.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks for the map's location permission (the fragment's permissionHandler) and hands the answer
 * (Boolean) to the callback. Java starts it with BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task).
 */
class LocationPermissionTask(
    private val fragment: MapFragment,
    private val background: Boolean,
    private val callback: Function1<Any?, Any?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback runs once, after requestPermission returns, and gets its result unchanged.
        // If requestPermission throws, the callback never runs.
        callback(fragment.permissionHandler.requestPermission())
    }
}
