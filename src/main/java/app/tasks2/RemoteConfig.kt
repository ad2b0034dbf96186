/*
 * Wraps a Play Billing client in suspending calls that return a kotlin Result. Each public call
 * first awaits fetchRemoteConfig, which connects only when the client is not ready. It then turns
 * the library's callback into a resumed coroutine, and requireOk fails it when the response code
 * is not OK. Purchase outcomes do not come back from loadDetails; they arrive at the listener
 * passed to the constructor.
 */
package app.tasks2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import paywall.BillingException
import paywall.PurchaseDetails

/**
 * The billing library's Play Billing client, with suspending calls. Each call connects first when
 * the client is not connected; a response other than OK fails the call with a BillingException
 * carrying the response code.
 */
class RemoteConfig(context: Context, listener: PurchasesUpdatedListener) {
    /**
     * enablePendingPurchases lets purchases that are not yet paid reach the listener. The client
     * is built once and shared by all of the calls below.
     */
    private val client = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()

    /** Connects to the billing service unless it is connected already. */
    @JvmName("fetchRemoteConfig")
    suspend fun fetchRemoteConfig(): Result<Unit> = runCatching {
        // Returning early from runCatching gives a success without starting a new connection.
        if (client.isReady) return@runCatching
        val result = suspendCancellableCoroutine { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The isActive check keeps a late callback from resuming a coroutine that is
                    // no longer waiting.
                    if (cont.isActive) cont.resume(billingResult)
                }

                // A disconnect after setup is not handled here. The next call finds isReady false
                // and connects again.
                override fun onBillingServiceDisconnected() {}
            })
        }
        result.requireOk()
    }

    /** The details of the given subscriptions. */
    @JvmName("queryDetails")
    suspend fun queryDetails(productIds: Collection<String>): Result<List<ProductDetails>> = runCatching {
        // getOrThrow rethrows a connection failure inside this runCatching, so it becomes this
        // call's failure.
        fetchRemoteConfig().getOrThrow()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            // Each id is queried as a subscription; in-app products are not requested.
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }).build()
        val (billingResult, details) = suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(params) { billingResult, details ->
                if (cont.isActive) cont.resume(billingResult to details)
            }
        }
        // The response code is checked before details is returned, so a failed query yields a
        // failure rather than a list.
        billingResult.requireOk()
        details
    }

    /** The subscriptions the user owns. */
    @JvmName("loadSerialized")
    suspend fun loadSerialized(): Result<List<Purchase>> = runCatching {
        fetchRemoteConfig().getOrThrow()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val (billingResult, purchases) = suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (cont.isActive) cont.resume(billingResult to purchases)
            }
        }
        billingResult.requireOk()
        purchases
    }

    /**
     * Opens Play's purchase flow for [offerDetails] of [productDetails] on [activity]; an owned plan
     * ([oldPurchase]) is replaced by the new one. The outcome arrives in the purchases listener.
     */
    @JvmName("loadDetails")
    suspend fun loadDetails(
        productDetails: ProductDetails,
        offerDetails: ProductDetails.SubscriptionOfferDetails?,
        activity: AppCompatActivity,
        oldPurchase: PurchaseDetails?,
    ): Result<Unit> = runCatching {
        fetchRemoteConfig().getOrThrow()
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // Without an offer token, the flow is built from the product details alone.
        if (offerDetails != null) productParams.setOfferToken(offerDetails.offerToken)
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        // Only when an owned purchase is passed does the flow become a plan change: it replaces
        // that purchase's token with time proration.
        oldPurchase?.purchase?.let {
            params.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it.purchaseToken)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build()
            )
        }
        // launchBillingFlow answers at once with whether the flow could start. The purchase result
        // arrives later at the listener.
        client.launchBillingFlow(activity, params.build()).requireOk()
    }

    /** Acknowledges [purchase], which Play otherwise refunds after three days. */
    @JvmName("acknowledgePurchase")
    suspend fun acknowledgePurchase(purchase: Purchase): Result<Unit> = runCatching {
        fetchRemoteConfig().getOrThrow()
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        suspendCancellableCoroutine { cont ->
            client.acknowledgePurchase(params) { if (cont.isActive) cont.resume(it) }
        }.requireOk()
    }

    private fun BillingResult.requireOk() {
        // Any code other than OK becomes a BillingException that carries both the library's debug
        // message and the code.
        if (responseCode != BillingClient.BillingResponseCode.OK) throw BillingException(debugMessage, responseCode)
    }
}
