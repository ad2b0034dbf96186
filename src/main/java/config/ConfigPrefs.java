package config;

import app.prefs.PrefKey;

/** Keys of the ads library's own preferences (adsmanager.AdsManager.preferences). */
public final class ConfigPrefs {
    /**
     * Holds constants only and is never instantiated.
     */
    private ConfigPrefs() {}

    /** Set when an ad was wanted but none was loaded: the next interstitial request shows one whatever the click count. */
    public static final PrefKey switchKey = new PrefKey("ShowInterstitialOnClick");
}
