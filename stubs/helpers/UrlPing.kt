// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package helpers

import java.net.HttpURLConnection
import java.net.URL

object UrlPing {
    /** Whether the address answers within the timeout. */
    fun run(url: URL, timeoutMillis: Long): Boolean = try {
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMillis.toInt()
        connection.readTimeout = timeoutMillis.toInt()
        try {
            connection.responseCode > 0
        } finally {
            connection.disconnect()
        }
    } catch (e: java.io.IOException) {
        false
    }
}
