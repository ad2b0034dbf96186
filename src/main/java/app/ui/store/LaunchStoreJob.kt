/*
 * Hands W.i the activity and a lambda that runs StoreObserverJob.
 */
package app.ui.store

import androidx.lifecycle.W
import com.melralor.gps.area.calculator.ui.MainActivity

suspend fun LaunchStoreJob(activity: MainActivity) {
    return W.i(activity, { StoreObserverJob(activity) })
}
