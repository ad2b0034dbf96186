/*
 * Checks that a URL answers with a 2xx status and returns the outcome as a Result instead of
 * throwing.
 */
package helpers

import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration

suspend fun URL.pingBlocking(timeout: Duration): Result<Unit> = kotlin.runCatching {
    val urlConnection = this.openConnection() as HttpURLConnection
    urlConnection.apply {
        setRequestProperty("User-Agent", "Test")
        setRequestProperty("Connection", "close")
        // The same limit is used for connecting and for reading; for example, a 5-second timeout
        // becomes 5000 ms for each.
        connectTimeout = timeout.inWholeMilliseconds.toInt()
        readTimeout = timeout.inWholeMilliseconds.toInt()
        connect()
    }
    // A status of 404 makes require throw, and runCatching turns that into a failure with the
    // message "Response code is 404".
    require(urlConnection.responseCode in 200..299) {
        "Response code is ${urlConnection.responseCode}"
    }
}
