package app.watchlist.stats

import android.content.Intent

/** What a look-up of the connected watches found. */
sealed class MeasurementStatus

/** A connected watch that has the app; nodeId names it. */
data class FoundNode(val nodeId: String) : MeasurementStatus()

/** A connected watch without the app: the store can be opened there. */
data class NodeWithoutApp(val nodeId: String) : MeasurementStatus()

/** No watch is connected. */
object NoConnectedNode : MeasurementStatus()

/** The Wearable API failed. */
data class StatusFromError(val exception: Throwable) : MeasurementStatus()

/** The Wear OS app is missing on this phone: intent opens its store page. */
data class StatusFromIntent(val intent: Intent) : MeasurementStatus()
