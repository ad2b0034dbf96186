/*
 * Checks that a URL answers an HTTP request with a 2xx status within the given timeout, and
 * returns the outcome as a Result instead of throwing.
 */
package app.ping

import java.net.HttpURLConnection
import java.net.URL
import kotlin.time.Duration

class PingChecker(val url: URL, val timeout: Duration) {
    suspend fun PingChecker() = runCatching {
        val con =
            (url.openConnection() as HttpURLConnection)

        con.setRequestProperty("User-Agent", "Test")
        con.setRequestProperty("Connection", "close")
        // The same timeout applies separately to connecting and to reading.
        con.connectTimeout = timeout.inWholeMilliseconds.toInt()
        con.readTimeout = timeout.inWholeMilliseconds.toInt()
        con.connect()
        // Any other status becomes a failed Result whose message contains the code.
        require(con.responseCode in 200..299) { "Response code is ${con.responseCode}" }
    }
}
