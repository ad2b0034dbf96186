package app.dynamiclink

import android.content.Intent
import android.util.Log
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await

/**
 * Resolves the dynamic link carried by [data] and logs its deep link;
 * any failure is logged instead of being thrown.
 */
suspend fun FirebaseManager.handleDynamicLink(
    data: Intent,
) {
    // runCatching also catches CancellationException, so cancelling the caller is logged here
    // rather than propagated.
    runCatching {
        val link = FirebaseDynamicLinks.getInstance()
            .getDynamicLink(data)
            .await()
            ?.link
        Log.d("halo_firebase_lib", "Received dynamic link ($link)")
    }.onFailure { t ->
        Log.d("halo_firebase_lib", t.toString(), t)
    }
}
