package paywall;

/**
 * What a plan of a PurchaseState stands at for the user: owned, or its offer (an introductory
 * price, a free trial, or the full price). ContextFormatter.describeState names each.
 */
public enum PurchaseStatus {
    /**
     * Declaration order fixes ordinal() and values(). Reordering changes them for every reader.
     */
    Purchased,
    IntroPrice,
    FreeTrial,
    FullPrice
}
