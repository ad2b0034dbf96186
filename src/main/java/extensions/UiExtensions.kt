package extensions

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dynamiclink.AnalyticsEvents
import maps.internal.listeners.LocationUtils

/** Shared UI helpers of the app's screens (the company base-UI library's extensions). */
fun localizedString(resId: Int, fragment: Fragment): String = fragment.getString(resId)

/** Starts [intent]; with no app to handle it, says so instead of crashing. */
fun Fragment.startActivitySafely(intent: Intent) = LocationUtils.startActivityFrom(this, intent)

fun Fragment.showError(message: String, error: Throwable) = LocationUtils.showError(this, message, error)

/**
 * Needs an attached fragment: requireContext throws once it is detached.
 */
fun showToast(message: String, fragment: Fragment) {
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Opens the support e-mail (app, version and device filled in by the analytics bridge). */
fun Fragment.contactSupport(subject: String = "", text: String? = null) =
    startActivitySafely(AnalyticsEvents.analytics.createShareIntent(subject, text))

/** The e-mail intent that reports [error] with its stack trace; a failure if it can't be made. */
fun Activity.createErrorIntent(error: Throwable, detail: String?): Result<Intent> = runCatching {
    // A null or empty detail is left out, so the body is only the stack trace; otherwise detail,
    // blank line, stack trace.
    val body = listOfNotNull(detail?.takeIf { it.isNotEmpty() }, error.stackTraceToString()).joinToString("\n\n")
    // The subject is the exception's simple class name, for example IllegalStateException.
    AnalyticsEvents.analytics.createShareIntent(error.javaClass.simpleName, body)
}

fun Activity.startIntent(intent: Intent) = startActivity(intent)
