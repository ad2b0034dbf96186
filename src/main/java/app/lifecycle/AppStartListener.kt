/*
 * A suspending callback run with the activity when the app starts.
 */
package app.lifecycle

import androidx.appcompat.app.AppCompatActivity

interface AppStartListener {
    suspend fun onAppStart(activity: AppCompatActivity): Any
}
