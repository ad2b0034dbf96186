/*
 * Refreshes the repository's recommendations and logs any failure instead of throwing it.
 */
package app.model

import android.util.Log

suspend fun MoreAppsCache.refreshRecommendations() {
    repository.refreshAppsInfo()
        .onFailure {
            Log.d("halo_recommendation", it.toString(), it)
        }
}
