package tracking

import app.dynamiclink.AnalyticsEvents

/** Records which paywall source led to a purchase, as the user property "PurchaseSource". */
class PurchaseTracker {
    /**
     * The value comes first and the property name second. The name is declared again on every
     * call.
     */
    fun trackPurchase(sourceName: String) {
        AnalyticsEvents.analytics.declareKey("PurchaseSource")
        AnalyticsEvents.analytics.setUserProperty(sourceName, "PurchaseSource")
    }
}
