/*
 * Decides whether to remind the user at app start to install the app on a connected watch, and
 * exports which watches were already reminded. updateCurrentId keeps a node id only for a watch
 * that lacks the app and is not yet among the reminded ids. onAppStart reads that cached id, so
 * the refresh must run first, or app start yields ResultCode.NONE. produce reports the reminded
 * ids from the preference store.
 */
package app.wear.install

import app.lifecycle.AppStartListener
import app.lifecycle.DisplayingData
import app.lifecycle.LifecycleManager
import app.lifecycle.ResultCode
import app.dynamiclink.ConfigSource
import app.dynamiclink.AnalyticsEvents
import app.dynamiclink.FirebaseBridge
import app.prefs.PreferenceStore
import androidx.appcompat.app.AppCompatActivity as ActivityRef
import androidx.fragment.app.Fragment
import app.watchlist.stats.NodeWithoutApp
import app.watchlist.stats.WearableConnectivityManager

class WearReminderStore : AppStartListener, ConfigSource {
    /**
     * Each requireNotNull here throws during construction if its singleton is missing.
     */
    val appContext: LifecycleManager = requireNotNull(LifecycleManager.instance)
    val wearClient: FirebaseBridge = AnalyticsEvents.analytics
    val repository: WearableConnectivityManager = requireNotNull(WearableConnectivityManager.instance)
    val dataStore: PreferenceStore = openPreferenceStore(
        appContext.localizedContext,
        "wear_install_helper_datastore"
    )
    private var currentId: String? = null

    // Keeps the connected watch's id only while no reminder was shown for it yet.
    suspend fun updateCurrentId() {
        val wearNodeResult = repository.getNodeStatus()
        this.currentId =
            if (wearNodeResult is NodeWithoutApp && !remindedIds(dataStore.snapshot()).contains(
                    wearNodeResult.nodeId
                )
            ) {
                wearNodeResult.nodeId
            } else {
                null
            }
    }

    suspend override fun onAppStart(activity: ActivityRef): Any {
        val id = currentId
        // A null id, whether never refreshed or cleared by the last refresh, means no reminder is
        // shown.
        return if (id == null) ResultCode.NONE
        else DisplayingData(installTask(this, activity, id))
    }

    /** Settings' "Install on watch": tells the user what the watch needs, or opens the store on it. */
    suspend fun installOnWatch(fragment: Fragment) = fragment.handleWearNodeResult(this)

    suspend override fun produce(): Any =
        mapOf(
            Pair(
                "RemindedWearIds",
                remindedIds(dataStore.snapshot()).toList()
            )
        )
}
