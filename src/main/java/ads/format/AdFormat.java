package ads.format;

/** The ad formats the ads library loads and shows. */
public enum AdFormat {
    /**
     * Ordinals follow this order; inserting a format shifts every later one.
     */
    BannerAd,
    InterstitialAd,
    RewardedAd,
    RewardedInterstitialAd,
    OpenAd
}
