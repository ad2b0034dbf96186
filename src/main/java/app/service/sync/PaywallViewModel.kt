package app.service.sync

import android.content.Context
import billingmodel.BillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** The paywall view model's helpers under the names SyncService uses (over BaseViewModel's). */
abstract class PaywallViewModel : BillingViewModel() {
    /** Intents the screen starts (the store's subscription page): StateHolder starts what arrives on dismissFlow. */
    val intents: MutableSharedFlow<Any?> get() = dismissChannel as MutableSharedFlow<Any?>

    // The base helpers under the names the paywall code uses.
    val messages: MutableSharedFlow<Any?> get() = messageChannel as MutableSharedFlow<Any?>
    /**
     * The same flow as messages, so a send to either one reaches the same collectors.
     */
    val notifier: MutableSharedFlow<Any?> get() = messages
    val errors: MutableSharedFlow<Any?> get() = errorChannel as MutableSharedFlow<Any?>
    val context: Context get() = appContext

    /**
     * Returns the same application context as the context property.
     */
    fun context(): Context = appContext

    fun string(resId: Int): String = getStringResource(resId)

    /** Runs a job in the view model scope with the loading flag on. */
    fun activity(block: suspend CoroutineScope.() -> Unit) = launchInScope(block as Function2<*, *, *>)

    /**
     * Routing is by identity, so only the errorChannel instance itself converts. A null value
     * becomes the message "null".
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> clipboard(channel: MutableSharedFlow<T>, value: T) {
        // The error channel carries (message, error) pairs: a bare message becomes one.
        if (channel === errorChannel && value !is Pair<*, *>) postError(value.toString(), IllegalStateException(value.toString()))
        else sendEvent(channel as MutableSharedFlow<Any?>, value)
    }

    fun showMessage(channel: MutableSharedFlow<Any?>, message: Any?) = sendEvent(channel, message)

    fun showError(message: String, error: Throwable) = postError(message, error)
}

/** The sync jobs' names: a reload of the offers, the error report, and the purchase manager. */
suspend fun SyncService.Companion.performSync(service: SyncService) = service.loadDetails()

fun SyncService.Companion.reportFailure(service: SyncService, error: Throwable) = service.handleError(error)

fun SyncService.Companion.purchaseManager() = instance
