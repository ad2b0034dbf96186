package config

import app.ads2.AdsManager
import consent.TrackingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ads library's "block the user" state (app.launch.UnblockHolder.settings): true while ads are
 * on, the config asks to block users without consent (shouldBlockUserIfNoConsent) and ads can't
 * be requested. Recomputed by [refresh] when the ad mode or consent changes.
 */
class Settings(@JvmField val kind: Int) {
    /**
     * Starts false, so nothing is blocked before the first refresh.
     */
    private val state = MutableStateFlow(false)

    val blocked: StateFlow<Boolean>
        get() = state

    fun refresh() {
        val settings = AdsManager.adSettings
        // Short-circuits: consent is checked only when ads are on and the config asks to block.
        state.value = settings.shouldShowAds() &&
            settings.config.shouldBlockUserIfNoConsent &&
            !TrackingHelper.instance.canRequestAds()
    }
}
