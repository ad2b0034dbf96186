/*
 * Looks up the geoid height for a coordinate by fetching a web page on the IO dispatcher and
 * parsing a number out of its HTML.
 */
package app.geoid

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location.model.LatLng2

object GeoidHeightClient {
  /**
   * The receiving coroutine scope is passed along to fetchHtml as its scope argument.
   */
  suspend fun fetchPage(s: String): Result<String> = withContext(Dispatchers.IO) { fetchHtml(this, s) }

  suspend fun fetchGeoidHeight(latLng: LatLng2): Result<Double> {
    return runCatching {
      // The host can be overridden through the geoid.base.url system property.
      val url = System.getProperty("geoid.base.url", "https://geographiclib.sourceforge.io") + "/cgi-bin/GeoidEval?input=${latLng.latitude}+${latLng.longitude}&option=Submit"
      Log.d("halo_location_lib", "Fetching heightAboveWS84Ellipsoid from api $url")
      val fetchPage = fetchPage(url).getOrThrow()
      // the height is the five characters right after the first blue font tag
      val startIndex = fetchPage.indexOf("<font color=\"blue\">") + "<font color=\"blue\">".length
      val endIndex = fetchPage.indexOf("<font color=\"blue\">") + "<font color=\"blue\">".length + 5
      // Any exception, including a missing marker, a page shorter than the slice, or an unparsable
      // number, ends up as a failed Result through runCatching.
      fetchPage.substring(
        startIndex = startIndex,
        endIndex = endIndex
      ).replace(" ", ".").toDouble()
    }
  }
}
