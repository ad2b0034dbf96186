package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.lifecycle.LifecycleManager
import java.io.IOException
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to [timeout] for the device to report an internet-capable network (polled through
 * ConnectivityManager; [url] is not contacted) and fails with an IOException when none comes.
 */
suspend fun suspendIfDisconnected(url: URL, timeout: Duration): Result<Unit> {
    val context = requireNotNull(LifecycleManager.instance).localizedContext
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // withTimeoutOrNull gives null when the timeout passes first, so anything but true means no
    // network came in time.
    val connected = withTimeoutOrNull(timeout) {
        // The check runs before the first wait, so an already connected device returns at once.
        // After that it polls every 500 ms.
        while (!isConnected(manager)) delay(500)
        true
    }
    return if (connected == true) Result.success(Unit)
    else Result.failure(IOException("No connection to ${url.host} within $timeout"))
}

private fun isConnected(manager: ConnectivityManager): Boolean {
    // No active network, or one whose capabilities are unknown, counts as disconnected.
    val network = manager.activeNetwork ?: return false
    val capabilities = manager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
