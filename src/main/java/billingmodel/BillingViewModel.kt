package billingmodel

import app.orientation.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import paywall.PurchaseState
import paywall.PurchaseStatePair

/**
 * What the paywall screen (BillingFragment and its billing_layout binding) binds to: the plans,
 * the selected one and the load error, and the screen's buttons. app.service.sync.SyncService is
 * the implementation.
 */
abstract class BillingViewModel : BaseViewModel() {
    /** false selects the primary (annual) plan, true the secondary (monthly) one. */
    abstract val loadingFlow: MutableStateFlow<Boolean>
    /**
     * Null until the offers load.
     */
    abstract val offersState: StateFlow<PurchaseStatePair?>
    abstract val selectionState: StateFlow<PurchaseState?>
    abstract val errorState: StateFlow<Throwable?>

    /** Silent reload of the offers. */
    abstract fun pause()

    /** Reload; a failure is shown. */
    abstract fun resume()

    /** Reload after a short wait; success and failure are shown. */
    abstract fun retry()
    abstract fun selectPrimary()
    abstract fun selectSecondary()
    abstract fun onPurchaseClick()

    // The screen's button handlers.
    fun resolveBilling() = resume()
    /**
     * Restore takes the delayed reload, so both success and failure are shown.
     */
    fun restorePurchases() = retry()
    /**
     * The annual plan is the primary one and the monthly plan the secondary one; swapping these
     * swaps the cards.
     */
    fun selectAnnualPlan() = selectPrimary()
    fun selectMonthlyPlan() = selectSecondary()
    fun purchase() = onPurchaseClick()

    /** Called when the screen's view is made (StateHolder): the offers are loaded, a failure shown. */
    override fun onPause() = resume()
}
