package billingevents

import sync.DataStoreObserver

/** A PurchaseManager listener told when the purchases were updated. */
interface PurchaseListener : DataStoreObserver {
    fun onPurchasesUpdated()

    /**
     * Every data-store change is delivered as a purchase update.
     */
    override fun onChanged() = onPurchasesUpdated()
}
