/*
 * Waits delayMillis, then takes the manager's current activity. Once that activity is at least
 * STARTED, and only if the ad request had no fill and blocking isn't disabled, it logs
 * NoFillUserBlocked and opens FullscreenActivity hosting UnblockFragment with default arguments.
 */
package app.launch

import android.content.Intent
import androidx.lifecycle.withStarted
import app.ads.AdRequest
import app.analytics.Analytics
import app.lifecycle.LifecycleManager
import app.ui.FullscreenArgs
import app.util.defaultArguments
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity

internal class FullscreenLaunchCoroutine(
    private val delayMillis: Long,
    private val adRequest: AdRequest,
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(delayMillis)
        // requireNotNull throws if the manager instance is null, while a missing current activity
        // just ends the call quietly.
        val r = requireNotNull(LifecycleManager.instance).currentActivity() ?: return
        r.withStarted {
            if (adRequest.hasNoFill() && !AdRequest.isBlockingDisabled()) {
                Analytics.instance().logEvent("NoFillUserBlocked", emptyMap())
                val intent = Intent(r, FullscreenActivity::class.java)
                intent.putExtras(
                    FullscreenArgs.create(
                        UnblockFragment::class,
                        defaultArguments()
                    )
                )
                r.startActivity(intent)
            }
        }
    }
}
