package rewarded

import app.ads.AdManager

/**
 * The remove-ads reward: a rewarded ad whose reward turns ads off for a while; [pendingAction]
 * runs when its success dialog is closed.
 */
class RemoveAdsHandler(@JvmField val rewardedAd: AdManager) {
    /**
     * Null when no action is waiting.
     */
    @JvmField
    var pendingAction: (() -> Unit)? = null
}
