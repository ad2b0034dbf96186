package ads

import ads2.AdsManager
import app.ads.ConsentManager
import consent.FormHolder

class ConsentFormLoader(
    private val consentManager: ConsentManager,
    private val formHolder: FormHolder,
) {
    suspend fun load() {
        // A failure is ignored; the consent manager is released either way.
        runCatching {
            // Without a lifecycle owner the form is not shown.
            val owner = AdsManager.getLifecycleOwner() ?: throw IllegalArgumentException("Activity is null")
            formHolder.adManager.showAd(owner).getOrThrow()
        }
        // Runs after success and after failure alike.
        consentManager.release()
    }
}
