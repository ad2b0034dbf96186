package analytics

import app.dynamiclink.AnalyticsEvents

/** Another name of the analytics facade: logs through the current bridge (AnalyticsEvents.analytics). */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmStatic
    fun getInstance(): Analytics = this

    /**
     * Lets Kotlin callers write Analytics() and still get this same single object.
     */
    operator fun invoke(): Analytics = this

    @JvmStatic
    fun logEvent(event: String, params: Map<String, Any?>) = AnalyticsEvents.analytics.logEvent(event, params)
}
