package messaging

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dynamiclink.AnalyticsEvents
import app.lifecycle.AppStartListener
import app.lifecycle.CallIfNoMoreImportant
import app.lifecycle.DisplayingData
import app.lifecycle.LifecycleManager
import app.lifecycle.ResultCode
import app.message.RemoteMessageConfig
import app.remotemessage.RemoteMessageFragment
import androidx.core.os.bundleOf
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import org.json.JSONObject
import V.createFragmentExtras

/**
 * The remote-message library, set once by App.onCreate. At app start it looks for a message in
 * the remote config (key [CONFIG_KEY], a JSON object with id, primaryText, secondaryText,
 * buttonText, url and observeClicks) and shows it once per id in RemoteMessageFragment.
 */
class RemoteMessaging : AppStartListener {
    /**
     * Throws IllegalArgumentException if this is built before LifecycleManager.instance is set.
     */
    private val lifecycleManager = requireNotNull(LifecycleManager.instance)
    /**
     * The shown-id set lives in this file, so clearing it lets old messages show again.
     */
    private val prefs = lifecycleManager.localizedContext
        .getSharedPreferences("remote-message-lib-android", android.content.Context.MODE_PRIVATE)

    init {
        // Each constructed instance registers itself as a start listener.
        lifecycleManager.addAppStartListener(this, CallIfNoMoreImportant(0.3))
    }

    /** The message the remote config holds now, with its id; null when none or unreadable. */
    fun currentMessage(): Pair<String, RemoteMessageConfig>? = runCatching {
        // A missing or non-string value returns null at once. Malformed JSON or a missing required
        // field throws, and getOrNull turns that into null.
        val json = JSONObject(AnalyticsEvents.analytics.getConfigValues()[CONFIG_KEY] as? String ?: return null)
        json.getString("id") to RemoteMessageConfig(
            json.getString("primaryText"),
            json.getString("secondaryText"),
            json.getString("buttonText"),
            json.getString("url"),
            json.optBoolean("observeClicks", false),
        )
    }.getOrNull()

    override suspend fun onAppStart(activity: AppCompatActivity): Any {
        val (id, config) = currentMessage() ?: return ResultCode.NOT_HANDLED
        // An id already shown is skipped; a new id in the config is shown once.
        if (prefs.getStringSet(SHOWN_KEY, emptySet())!!.contains(id)) return ResultCode.NOT_HANDLED
        return DisplayingData {
            // The id is stored only when the display action runs. A new set is built with +
            // because the set from getStringSet must not be changed in place.
            prefs.edit().putStringSet(SHOWN_KEY, prefs.getStringSet(SHOWN_KEY, emptySet())!! + id).apply()
            val intent = Intent(activity, FullscreenActivity::class.java)
            intent.putExtras(createFragmentExtras(RemoteMessageFragment::class, bundleOf("messageConfig" to config)))
            activity.startActivity(intent)
        }
    }

    companion object {
        const val CONFIG_KEY = "remoteMessage"
        private const val SHOWN_KEY = "shownMessageIds"

        @JvmField
        var instance: RemoteMessaging? = null
    }
}
