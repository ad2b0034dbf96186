/*
 * Reads a URL's body as UTF-8 text with five-second connect and read timeouts, returning it or the
 * thrown exception as a Result.
 */
package app.geoid

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL

fun fetchHtml(scope: CoroutineScope, url: String): Result<String> {
  var connection: HttpURLConnection? = null
  // The also block disconnects after both success and failure.
  return runCatching {
    connection = URL(url).openConnection() as HttpURLConnection
    connection?.readTimeout = 5000
    connection?.connectTimeout = 5000
    connection?.connect()
    connection!!.inputStream.reader(Charsets.UTF_8).use { it.readText() }
  }.also { connection?.disconnect() }
}
