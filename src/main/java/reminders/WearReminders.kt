package reminders

import app.wear.install.WearReminderStore

/** Holds the app's one watch-install reminder store, set once by App. */
object WearReminders {
    @JvmField
    var instance: WearReminderStore? = null
}
