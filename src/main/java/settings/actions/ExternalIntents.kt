package settings.actions

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * What the settings links build their intents from: the (localized) context whose strings they
 * use and the installed app's info (its package for the store listing).
 */
class ExternalIntents(val context: Context) {
    /** The context the share texts are localized with. */
    val localeProvider: ExternalIntents get() = this

    /**
     * Read from the context on each access; nothing is cached.
     */
    val appInfo: ApplicationInfo get() = context.applicationInfo
}
