/*
 * Connects the phone app to paired Wear OS watches through the Play Services wearable clients. It
 * picks a target watch, checks whether that watch advertises the app's capability, and sends
 * messages or opens the store listing on it. Incoming data items reach an optional event sink on
 * the main executor with the "/wear" path prefix removed, and outgoing message paths get that
 * prefix added. Registered as a ConfigSource, it also reports a snapshot of watches and app
 * availability. LifecycleManager.instance must be set before construction and on every read of
 * context.
 */
package app.watchlist.stats

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.wear.remote.interactions.RemoteActivityHelper
import app.dynamiclink.ConfigSource
import app.dynamiclink.AnalyticsEvents
import wearable.WearableListener as WearEventSink
import app.lifecycle.LifecycleManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.Executor

/**
 * capabilityName is the capability queried with FILTER_ALL to find watches that have the app.
 */
class WearableConnectivityManager(val capabilityName: String) : ConfigSource {

    companion object {
        @JvmField
        var instance: WearableConnectivityManager? = null

    }

    val nodeClient: NodeClient
    val messageClient: MessageClient
    val dataClient: DataClient
    val capabilityClient: CapabilityClient
    val executor: Executor
    /**
     * While this is null, changed data items are dropped.
     */
    var eventSink: WearEventSink? = null

    /**
     * Read again on each access, so it throws if LifecycleManager.instance is null at that moment.
     */
    val context: Context
        get() = requireNotNull(LifecycleManager.instance).localizedContext


    init {
        AnalyticsEvents.analytics.register(this)
        // The coroutine can start before the client fields below are assigned, so it obtains its
        // own DataClient instead of using dataClient.
        requireNotNull(LifecycleManager.instance).processLifecycle.lifecycleScope.launch {
            // Forwards changed data items for as long as the process lifecycle scope is alive.
            val dataListener = DataClient.OnDataChangedListener { dataEvents ->
                dataEvents.forEach { dataEvent -> onDataChanged(dataEvent.dataItem) }
            }
            val listenerClient = Wearable.getDataClient(context)
            listenerClient.addListener(dataListener)
            try {
                // Suspends until the scope is cancelled, and the finally block then unregisters
                // the listener so it does not outlive the scope.
                awaitCancellation()
            } finally {
                listenerClient.removeListener(dataListener)
            }
        }
        executor = ContextCompat.getMainExecutor(context)
        nodeClient = Wearable.getNodeClient(context)
        messageClient = Wearable.getMessageClient(context)
        dataClient = Wearable.getDataClient(context)
        capabilityClient = Wearable.getCapabilityClient(context)

    }


    /**
     * True only when the package lookup does not throw, meaning the companion app is installed.
     */
    val isWearAppInstalled: Boolean
        get() = runCatching {
            context.packageManager.getPackageInfo("com.google.android.wearable.app", 1)
        }.isSuccess


    fun resolveError(exception: Throwable): MeasurementStatus {
        // Status code 17: the Wear OS API is not available on this phone.
        if ((exception as? ApiException)?.status?.statusCode == 17 && !this.isWearAppInstalled) {
            // With the API unavailable and the companion app missing, the status carries a store
            // intent so the user can install it, and any other failure becomes StatusFromError.
            val intent = Intent(
                "android.intent.action.VIEW", "market://details?id=com.google.android.wearable.app".toUri()
            )
            return StatusFromIntent(intent)
        }
        return StatusFromError(exception)
    }




    // Prefers a nearby node, otherwise falls back to the first node.
    fun findNearbyNodeId(nodes: Set<Node>): String? {
        // Sorting by display name makes the choice repeatable: with A (not nearby) and B (nearby)
        // this returns B's id; with neither nearby it returns A's; an empty set gives null.
        val sortedNodes = nodes.sortedBy { it.displayName }
        return sortedNodes.firstOrNull { it.isNearby }?.id ?: sortedNodes.firstOrNull()?.id
    }


    suspend fun getConnectedNodes(): Result<Set<Node>> {
        return runCatching {
            nodeClient.connectedNodes.await().toSet()
        }

    }


    suspend fun getNodeStatus(): MeasurementStatus {
        // On failure, the non-local return ends the method with the resolved error status.
        val connectedNodes = getConnectedNodes().getOrElse { return resolveError(it) }

        val nearbyNodeId = findNearbyNodeId(connectedNodes)
        if (nearbyNodeId == null || connectedNodes.isEmpty()) return NoConnectedNode

        // A watch advertising the capability yields FoundNode; otherwise NodeWithoutApp keeps the
        // connected watch's id so the store can be opened there.
        val nodesWithApp = getCapabilityStatus().getOrElse { return resolveError(it) }
        val nodeWithAppId = findNearbyNodeId(nodesWithApp)
        return if (nodeWithAppId != null) FoundNode(nodeWithAppId) else NodeWithoutApp(nearbyNodeId)
    }


    /**
     * Node and capability lookups run twice here, once inside getNodeStatus. Failed lookups show
     * up as null lists instead of throwing.
     */
    override suspend fun produce(): Map<String, Any?> {


        return mapOf(
            "WearableStatus" to getNodeStatus(),
            "WatchesNames" to getConnectedNodes().getOrNull()?.map { node ->
                buildString {
                    // Each entry reads like "Watch(IsNearby=true,Id=n1)".
                    append(node.displayName)
                    append("(IsNearby=${node.isNearby},Id=${node.id})")

                }

            }?.toList(),
            "WatchesNamesWithApp" to getCapabilityStatus().getOrNull()?.map { node ->
                buildString {
                    append(node.displayName)
                    append("(IsNearby=${node.isNearby},Id=${node.id})")

                }

            }?.toList(),
            "HasWearOSApp" to isWearAppInstalled

        )

    }


    suspend fun getCapabilityStatus(): Result<Set<Node>> {

        return runCatching {
            // FILTER_ALL also returns nodes that advertise the capability but are not currently
            // reachable.
            capabilityClient.getCapability(capabilityName, CapabilityClient.FILTER_ALL).await().nodes
        }

    }


    fun onDataChanged(dataItem: DataItem) {
        val sink = eventSink ?: return
        // Delivery runs on the main executor: a path "/wear/open" reaches the sink as "/open",
        // with the data map turned into a Bundle.
        executor.execute(
            OpenTask(
                sink,
                WearPath(
                    dataItem.uri.path.toString().removePrefix("/wear"),
                    DataMapItem.fromDataItem(dataItem).dataMap.toBundle()
                )
            )
        )
    }


    suspend fun openAppInStore(nodeId: String): Result<Unit> {
        return runCatching {
            // Points at the app's own store listing, built from appId. Any failure, including a
            // failed remote start on the watch, becomes a failed Result.
            val storeIntent =
                Intent("android.intent.action.VIEW").setData("http://play.google.com/store/apps/details?id=${requireNotNull(LifecycleManager.instance).appId}".toUri())
                    .addCategory("android.intent.category.BROWSABLE")
            val remoteActivityHelper = RemoteActivityHelper(context)
            remoteActivityHelper.startRemoteActivity(storeIntent, nodeId).await()
            Unit
        }
    }


    suspend fun sendMessageToNode(nodeId: String, path: String, message: String?): MeasurementStatus {
        // Success echoes the target as FoundNode, and failures go through resolveError.
        return runCatching {

            messageClient.sendMessage(
                nodeId, path, message?.toByteArray()
            ).await()
            FoundNode(nodeId)
        }.getOrElse { resolveError(it) }
    }

    suspend fun sendWatchMessage(key: String, value: String?, nodeId: String?): MeasurementStatus {
        Log.d(
            "halo_wear_connectivity", arrayOf(
                "sendingMessage: key=$key, value=$value, destinationNodeId=$nodeId"

            ).joinToString(", ")
        )
        // Without an explicit node, the target comes from getNodeStatus, and any status other than
        // FoundNode is returned without sending.
        val nodeIdResult = nodeId ?: run {
            val result = getNodeStatus()
            if (result is FoundNode) {
                result.nodeId
            } else {
                return result
            }
        }
        // The key gets the "/wear" prefix, so key "/sync" is sent on path "/wear/sync", and a null
        // value sends no payload bytes.
        return sendMessageToNode(nodeIdResult, "/wear" + key, value)
    }


}
