/*
 * Hands W.i the activity and a lambda that runs ObserveStoreJob.
 */
package app.ui.store

import androidx.lifecycle.W
import com.melralor.gps.area.calculator.ui.MainActivity

suspend fun StartStoreJob(activity: MainActivity) {
    return W.i(activity, { ObserveStoreJob(activity) })
}
