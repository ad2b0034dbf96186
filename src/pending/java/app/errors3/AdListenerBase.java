/*
 * Base for ad event callbacks. Subclasses must handle load success and failure; click, close,
 * impression and open default to doing nothing.
 */
package app.errors3;

public abstract class AdListenerBase {

    public abstract void onAdFailedToLoad(IntValue loadAdError);

    public void onAdClicked() {
    }

    public abstract void onAdLoaded();

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

}
