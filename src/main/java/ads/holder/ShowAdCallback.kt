package ads.holder

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import errors.AdErrorException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes a shown full-screen ad's caller when the ad is closed, or with the error when it fails to show. */
class ShowAdCallback(private val continuation: CancellableContinuation<Unit>) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // The guard drops a dismissal or failure after the waiting coroutine is cancelled or
        // already resumed; a second resume would throw.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        if (continuation.isActive) continuation.resumeWithException(AdErrorException(adError))
    }
}
