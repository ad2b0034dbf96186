/*
 * A view model that loads a pair of purchase offers from the shared PurchaseManager and exposes
 * them, the currently picked offer and any load error as state flows. loadDetails writes
 * resultState, and offersState and errorState are derived from it. selectionState combines
 * offersState with loadingFlow to pick the annual or monthly offer. A tap on the purchase button
 * either opens store subscription management or starts RunSyncJob. The instance adds itself to the
 * manager's listeners at construction and removes itself in onCleared.
 */
package app.service.sync

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billing.PurchaseManager
import billingevents.PurchaseListener
import paywall.BillingException
import paywall.PurchaseState
import paywall.PurchaseStatePair
import paywall.PurchaseStatus
import flows.combineState
import flows.mapState
import app.core2.ContextFormatter
import com.melralor.gps.area.calculator.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import tracking.PurchaseTracker

class SyncService(stateHandle: SavedStateHandle) : PaywallViewModel(), PurchaseListener {
    private val tracker = PurchaseTracker()
    @JvmField val formatter = ContextFormatter()

    /**
     * Construction throws IllegalArgumentException when the saved state has no sourceName. The
     * value is used in the analytics event name and is passed to the tracker.
     */
    private val sourceNameState = MutableStateFlow(
        stateHandle.get<String>("sourceName")
            ?: throw IllegalArgumentException("Update library to version which supports sourceName")
    )
    /**
     * Null before the first load and while a load is running; otherwise it holds the success or
     * failure of the last load.
     */
    private val resultState = MutableStateFlow<Result<PurchaseStatePair>?>(null)

    // false selects the primary option, true the secondary one
    override val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Null while resultState is null or holds a failure.
     */
    override val offersState: StateFlow<PurchaseStatePair?> =
        mapState(viewModelScope, resultState) { result -> result?.getOrNull() }

    /**
     * For example, true with loaded offers yields the monthly offer and false yields the annual
     * one. The result is null until offers load.
     */
    override val selectionState: StateFlow<PurchaseState?> =
        combineState(viewModelScope, loadingFlow, offersState) { secondary, pair ->
            pair?.let { if (secondary) it.monthly else it.annual }
        }

    override val errorState: StateFlow<Throwable?> =
        mapState(viewModelScope, resultState) { result -> result?.exceptionOrNull() }

    init {
        instance.listeners.add(this)
    }

    /**
     * StopSyncJob runs on every update. The message, the "Purchase_<sourceName>" event and
     * tracking happen only when the manager reports an active purchase.
     */
    override fun onPurchasesUpdated() {
        activity { StopSyncJob(this@SyncService) }
        if (instance.hasActivePurchase()) {
            clipboard(messages, string(R.string.purchase_removed_message))
            Analytics.instance.logEvent("Purchase_${sourceNameState.value}", emptyMap<String, String>())
            tracker.trackPurchase(sourceNameState.value)
        }
    }

    override fun onCleared() {
        instance.listeners.remove(this)
    }

    override fun pause() {
        activity { PauseSyncJob(this@SyncService) }
    }

    override fun selectPrimary() {
        loadingFlow.update { false }
    }

    override fun selectSecondary() {
        loadingFlow.update { true }
    }

    override fun onPurchaseClick() {
        // Returns quietly if offers are not loaded, the load failed, or the selected plan is
        // absent.
        val outState = resultState.value?.getOrNull() ?: return
        val activeState = (if (loadingFlow.value) outState.monthly else outState.annual) ?: return
        // The plan not selected, e.g. monthly when annual is active.
        val backupState = if (loadingFlow.value) outState.annual else outState.monthly
        if (activeState.state == PurchaseStatus.Purchased) {
            // An owned subscription is managed in the store instead of being bought again
            val packageName = activeState.source.purchase
                ?.packageName ?: return
            val sku = activeState.source.productDetails.productId
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku=$sku&$packageName"
                )
            }
            clipboard(intents, intent)
        } else {
            // The other plan is handed to RunSyncJob only if it is already purchased; otherwise
            // request is null.
            val state = backupState?.takeIf { it.state == PurchaseStatus.Purchased }
            val request = state?.source
            activity {
                RunSyncJob(
                    this@SyncService, activeState.source,
                    request
                )
            }
        }
    }

    override fun resume() {
        activity { ResumeSyncJob(this@SyncService) }
    }

    override fun retry() {
        activity { RetrySyncJob(this@SyncService) }
    }

    fun handleError(error: Throwable) {
        // A BillingException with code 3 sends its own string to errors. Any other error goes to
        // showError together with the throwable.
        if (error is BillingException && error.code == 3) {
            clipboard(
                errors,
                context().getString(R.string.sync_error_already_exists)
            )
        } else {
            val message = context().getString(R.string.sync_error)
            showError(message, error)
        }
    }

    suspend fun loadDetails(): Result<PurchaseStatePair> {
        // Clearing first makes offersState and errorState both null during the reload, so stale
        // values are not shown.
        resultState.update { null }
        val result = instance.loadPurchaseDetails()
        resultState.update { result }
        return result
    }

    companion object {
        /**
         * Read afresh on each access. It throws if the manager is not set, so constructing
         * SyncService throws too, because init uses it.
         */
        val instance get() = PurchaseManager.instance
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
