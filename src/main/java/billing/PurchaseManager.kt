package billing

import android.content.Context
import android.util.Log
import androidx.lifecycle.W
import app.dynamiclink.AnalyticsEvents
import app.dynamiclink.PlayServicesCheck
import app.lifecycle.CallIfNoMoreImportant
import app.lifecycle.CallLimiter
import app.lifecycle.LifecycleManager
import app.tasks2.RemoteConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.Currency
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.launch
import paywall.PurchaseDetails
import paywall.PurchaseState
import paywall.PurchaseStatePair
import paywall.PurchaseStatus
import prefs.LoggerFactory
import sync.DataStoreObserver
import w8.a_2

/**
 * The billing library's purchase state, set once by App.onCreate. It owns a subscription when Play
 * Billing reports a purchased, known product ([productIds]); the last answer is kept in the
 * "billing-lib-android3" preferences so the state holds before the client answers. [storage] gives
 * the paywall's feature list for a context.
 */
class PurchaseManager(
    @JvmField val productIds: Set<String>,
    @JvmField val storage: Function1<Context, Any?>,
) : PurchasesUpdatedListener {
    /**
     * LifecycleManager must exist before this object is built, else requireNotNull throws
     * IllegalArgumentException.
     */
    private val lifecycleManager = requireNotNull(LifecycleManager.instance)
    /**
     * Must stay after lifecycleManager, because property initializers run in order and this one
     * reads its context.
     */
    private val store = LoggerFactory.create(lifecycleManager.localizedContext, "billing-lib-android3")
    private val client = RemoteConfig(lifecycleManager.localizedContext, this)

    /** Told whenever the purchases change. */
    @JvmField val listeners: MutableSet<DataStoreObserver> = CopyOnWriteArraySet()

    /** Limits how often the premium invitation is offered at app start. */
    @JvmField val retryPolicy: Lazy<CallLimiter> = lazy {
        // The 3-day and 1-day spans go through duration(), which gives CallLimiter the raw form it
        // takes.
        CallLimiter(store, "PremiumInvitation", duration(3.days), 5, duration(1.days), false)
    }

    /**
     * Empty until the first load. Until then hasActivePurchase relies on the stored flag, which
     * keeps ownership across restarts.
     */
    private var purchases: List<Purchase> = emptyList()

    init {
        // Registered at app start with priority 0.1.
        lifecycleManager.addAppStartListener(PlayServicesCheck(1, this), CallIfNoMoreImportant(0.1))
        // Loads purchases once at construction, on the process lifecycle's scope.
        W.f(lifecycleManager.processLifecycle).launch { checkPurchases2() }
    }

    /** True while a known subscription is owned (or was at the last answer of Play Billing). */
    fun hasActivePurchase(): Boolean =
        activePurchases(purchases).isNotEmpty() || store.snapshot().get(HAS_PURCHASE_KEY) == true

    /** Asks Play Billing for the owned subscriptions, acknowledges new ones and tells the listeners. */
    @JvmName("checkPurchases2")
    suspend fun checkPurchases2(): Result<List<Purchase>> {
        // On failure the old purchases and stored flag stay, and the failure is only logged.
        val result = client.loadSerialized()
        result.onSuccess { update(it) }.onFailure { Log.d(TAG, "Purchases not loaded", it) }
        return result
    }

    /** Acknowledges every owned purchase Play has not seen acknowledged. */
    @JvmName("syncPurchases")
    suspend fun syncPurchases(): Result<Unit> = runCatching {
        // One purchase at a time: the first failure stops the rest and fails the Result.
        activePurchases(purchases).filterNot { it.isAcknowledged }.forEach {
            client.acknowledgePurchase(it).getOrThrow()
        }
    }

    /** The offers of the annual and the monthly plan. */
    @JvmName("getOfferPair")
    suspend fun getOfferPair(): Result<PurchaseStatePair> = runCatching {
        // Refreshes owned purchases first, so each offer's status sees them. A failure here is
        // ignored.
        checkPurchases2()
        val details = client.queryDetails(productIds).getOrThrow()
        val states = details.map { stateOf(it) }
        // The annual slot is the first product whose id contains "annual", and the other slot is
        // the first that does not. A missing slot is null.
        PurchaseStatePair(
            states.firstOrNull { it.source.productDetails.productId.contains("annual") },
            states.firstOrNull { !it.source.productDetails.productId.contains("annual") },
        )
    }

    /** The paywall's name for [getOfferPair]. */
    @JvmName("loadPurchaseDetails")
    suspend fun loadPurchaseDetails(): Result<PurchaseStatePair> = getOfferPair()

    /** Opens Play's purchase flow for an offer of [productDetails]; an owned plan ([oldPurchase]) is replaced. */
    @JvmName("processPurchase")
    suspend fun processPurchase(
        productDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails?,
        oldPurchase: PurchaseDetails?,
    ): Result<Unit> = runCatching {
        // Play's flow needs the activity on screen.
        val activity = checkNotNull(lifecycleManager.currentActivity) { "No activity to show the purchase flow" }
        client.loadDetails(productDetails, offerDetails, activity, oldPurchase).getOrThrow()
    }

    /** Sets the purchase user properties from the current state. */
    suspend fun getPurchaseInfo() {
        val active = activePurchases(purchases)
        AnalyticsEvents.analytics.setUserProperty(active.isNotEmpty(), "SubscriptionPurchased")
        AnalyticsEvents.analytics.setUserProperty(active.firstOrNull()?.products?.firstOrNull(), "SubscriptionPurchaseId")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow is only logged, and the stored state stays.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Purchase flow ended with ${billingResult.responseCode}")
            return
        }
        // Reloads from Play instead of using the list passed in, so every change goes through
        // update.
        W.f(lifecycleManager.processLifecycle).launch { checkPurchases2() }
    }

    private suspend fun update(loaded: List<Purchase>) {
        // Read before purchases is replaced, and it includes the stored flag, so a first load that
        // confirms that flag does not notify.
        val before = hasActivePurchase()
        purchases = loaded
        val active = activePurchases(loaded).isNotEmpty()
        // Written before acknowledging, so the flag holds even if acknowledging fails.
        store.applyEdits { (it as app.prefs.EditablePrefs).put(HAS_PURCHASE_KEY, active); Unit }
        syncPurchases().onFailure { Log.d(TAG, "Acknowledge failed", it) }
        getPurchaseInfo()
        // Listeners hear only a change of ownership, not every load.
        if (before != active) listeners.forEach { it.onChanged() }
    }

    /**
     * Pending purchases and products outside productIds do not count.
     */
    private fun activePurchases(list: List<Purchase>) = list.filter { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in productIds }
    }

    private fun stateOf(details: ProductDetails): PurchaseState {
        // Only the first offer is priced.
        val offer = details.subscriptionOfferDetails?.firstOrNull()
        val phases = offer?.pricingPhases?.pricingPhaseList.orEmpty()
        // The last phase is the recurring price. Earlier phases are trials or intro prices.
        val full = phases.lastOrNull()
        // Micros to units: 4_990_000 gives 4.99. With no phase the price is 0.
        val price = (full?.priceAmountMicros ?: 0L) / 1_000_000.0
        val yearly = full?.billingPeriod == "P1Y"
        val owned = activePurchases(purchases).firstOrNull { details.productId in it.products }
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        // Order matters: owning beats a free trial, and a free trial beats an intro price.
        val status = when {
            owned != null -> PurchaseStatus.Purchased
            trial != null -> PurchaseStatus.FreeTrial
            // More than one phase, none of them free, means an intro price.
            phases.size > 1 -> PurchaseStatus.IntroPrice
            else -> PurchaseStatus.FullPrice
        }
        // A yearly plan is also shown per month: 59.99 / 12 ≈ 5.00. With no phase the currency is
        // null. The trial days come from the free phase, and are 0 without one.
        return PurchaseState(
            price,
            if (yearly) price / 12 else price,
            full?.let { Currency.getInstance(it.priceCurrencyCode) },
            status,
            trial?.let { days(it.billingPeriod) } ?: 0,
            PurchaseDetails(details, offer, owned),
        )
    }

    companion object {
        private const val TAG = "billing_lib"
        private val HAS_PURCHASE_KEY = app.prefs.PrefKey("hasActivePurchase")

        @JvmField
        var instance: PurchaseManager? = null

        /** Frame entry of [syncPurchases]. */
        @JvmStatic
        @JvmName("syncPurchases")
        suspend fun syncPurchases(manager: PurchaseManager): Result<Unit> = manager.syncPurchases()

        /** Days of an ISO-8601 period such as P3D, P1W or P1M. */
        private fun days(period: String): Int {
            // Only a single number and unit match. Anything else, such as P1Y2M or lowercase,
            // gives 0.
            val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return 0
            val n = match.groupValues[1].toInt()
            // Months and years are approximate: P2W gives 14, P1M gives 30 and P1Y gives 365.
            return when (match.groupValues[2]) {
                "W" -> n * 7
                "M" -> n * 30
                "Y" -> n * 365
                else -> n
            }
        }

        /** A Duration as CallLimiter takes it: the raw value (nanoseconds shifted left once). */
        private fun duration(duration: Duration) = a_2(duration.inWholeNanoseconds shl 1)
    }
}
