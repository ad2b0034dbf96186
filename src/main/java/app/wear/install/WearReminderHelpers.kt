package app.wear.install

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceStore
import app.prefs.PrefsReader

/** The watch ids already reminded, from the reminder store's preferences. */
@Suppress("UNCHECKED_CAST")
fun remindedIds(preferences: PrefsReader): Set<String> = WearSettingsKeys.getRemindedWearIds(preferences) as Set<String>

/** The app-start task that records [nodeId] as reminded and offers to open the app on that watch. */
fun installTask(store: WearReminderStore, activity: AppCompatActivity, nodeId: String): DeferredAction =
    DeferredAction(0, store, activity, nodeId)

/** A preference store over the app's private preferences file [name]. */
fun openPreferenceStore(context: Context, name: String): PreferenceStore =
    PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE), name)
