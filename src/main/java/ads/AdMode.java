package ads;

/**
 * How the ads library runs: no ads at all, with the SDK's test ad units, or with the configured
 * ad units.
 */
public enum AdMode {
    /**
     * Declaration order fixes the ordinals, so reorder only with their users in mind.
     */
    NoAds,
    Debug,
    Release
}
