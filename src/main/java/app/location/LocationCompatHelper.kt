package app.location

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * R8-merged helpers under one name; here the consent (UMP) calls turned into suspending calls that
 * end in a Result: a FormError from the SDK becomes a failure.
 */
object LocationCompatHelper {
    /**
     * Every callback below resumes only while the continuation is active. After cancellation a
     * late SDK callback is dropped, and a second callback can never resume twice. Cancelling the
     * caller does not close a form already shown. The message is the SDK's code and text, as
     * "code: text".
     */
    private class FormException(error: FormError) : Exception("${error.errorCode}: ${error.message}")

    /**
     * A null error means the SDK finished without one, so it maps to success, as the success
     * callbacks do.
     */
    private fun FormError?.toResult(): Result<Unit> =
        if (this == null) Result.success(Unit) else Result.failure(FormException(this))

    /** Asks the SDK for the user's current consent requirements. */
    suspend fun requestConsentInfoUpdate(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                { if (continuation.isActive) continuation.resume(Result.success(Unit)) },
                { error -> if (continuation.isActive) continuation.resume(error.toResult()) },
            )
        }

    /** Shows the consent form when the SDK says consent is still needed. */
    suspend fun loadAndShowConsentFormIfRequired(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
                if (continuation.isActive) continuation.resume(error.toResult())
            }
        }

    /** Loads the consent form and shows it, whatever the current consent. */
    suspend fun showConsentForm(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.loadConsentForm(
                activity,
                { form: ConsentForm ->
                    form.show(activity) { error -> if (continuation.isActive) continuation.resume(error.toResult()) }
                },
                { error -> if (continuation.isActive) continuation.resume(error.toResult()) },
            )
        }

    /** Shows the privacy options form, where the user can change the consent. */
    suspend fun showPrivacyOptionsForm(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
                if (continuation.isActive) continuation.resume(error.toResult())
            }
        }
}
