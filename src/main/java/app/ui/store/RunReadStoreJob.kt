/*
 * Hands W.i the activity and a lambda that runs ReadStoreJob.
 */
package app.ui.store

import androidx.lifecycle.W
import com.melralor.gps.area.calculator.ui.MainActivity

suspend fun RunReadStoreJob(activity: MainActivity) {
    return W.i(activity, { ReadStoreJob(activity) })
}
