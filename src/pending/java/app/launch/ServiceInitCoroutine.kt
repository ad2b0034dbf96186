package app.launch

import app.common.resString
import app.common.showError
import app.consent.ConsentSdk
import app.tasks2.ActivityRef

internal class ServiceInitCoroutine(
    private val activity: ActivityRef,
    private val hostContext: UnblockFragment,
) {
    suspend operator fun invoke() {
        val result = ConsentSdk.instance.requestWithRetry(activity)
        // Only a failed consent request reaches the user. A success shows nothing and returns
        // normally.
        result.exceptionOrNull()?.let { t ->
            hostContext.showError(resString(2132017604, hostContext), t)
        }
    }
}
