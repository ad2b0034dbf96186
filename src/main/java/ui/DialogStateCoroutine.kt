package ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.withStarted
import app.launch.UnblockFragment
import app.launch.UnblockHolder
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Per activity (AdsViewModel.onActivityReady): while the user is to be blocked
 * (UnblockHolder.settings), opens the unblock screen over the started activity.
 */
class DialogStateCoroutine(private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form: the continuation is unused. */
    constructor(activity: AppCompatActivity, continuation: Continuation<*>?) : this(activity)

    /**
     * collect keeps running while the flow is active, so this returns only when its scope is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The unblock screen itself runs in a FullscreenActivity.
        if (activity is FullscreenActivity) return
        val settings = UnblockHolder.settings
        settings.refresh()
        // Each true emission opens another unblock screen. False values do nothing.
        settings.blocked.collect { blocked ->
            if (blocked) {
                // Waits until the activity is at least started, so the screen is never launched
                // from a stopped activity.
                activity.withStarted {
                    val intent = Intent(activity, FullscreenActivity::class.java)
                    intent.putExtra(FullscreenActivity.EXTRA_FRAGMENT_CLASS, UnblockFragment::class.java.name)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
