package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import condition.BasicCondition
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * What a permission request asks for: [permissions], the rationale dialog's [message] and [title],
 * and [alsoAccepted], permissions of which any one counts as granted (null: all of [permissions]
 * must be granted).
 */
class PermissionDialogConfig(
    val permissions: List<String>,
    val message: String,
    val title: String?,
    val alsoAccepted: List<String>?,
)

/**
 * Asks a fragment's or activity's user for runtime permissions. The result launcher is registered
 * on construction, so build it before the host is created (injection time). As a condition it is
 * met when the permission is granted, asking for it when it is not.
 */
open class PermissionRequest(private val host: Any, val config: PermissionDialogConfig) : BasicCondition {
    /**
     * Callbacks of the requests waiting on the current prompt. Only the first one starts it; the
     * rest share its answer.
     */
    private val waiting = ArrayList<(Boolean) -> Unit>()

    private val launcher: ActivityResultLauncher<Array<String>> =
        ActivityResultContracts.RequestMultiplePermissions().let { contract ->
            when (host) {
                is Fragment -> host.registerForActivityResult(contract) { onResult() }
                is ComponentActivity -> host.registerForActivityResult(contract) { onResult() }
                else -> throw IllegalArgumentException("A permission request needs a Fragment or ComponentActivity, not $host")
            }
        }

    /**
     * Any other host is a ComponentActivity, which is itself a Context.
     */
    private fun context(): Context = if (host is Fragment) host.requireContext() else host as Context

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /** Whether the permission is granted now. */
    fun hasPermission(): Boolean =
        config.alsoAccepted?.any(::granted) ?: config.permissions.all(::granted)

    /**
     * One permission the system advises explaining is enough to show the dialog.
     */
    private fun shouldShowRationale(): Boolean = config.permissions.any {
        if (host is Fragment) host.shouldShowRequestPermissionRationale(it)
        else ActivityCompat.shouldShowRequestPermissionRationale(host as ComponentActivity, it)
    }

    /**
     * The launcher's result map is ignored. The state is checked again, so alsoAccepted applies
     * here too.
     */
    private fun onResult() {
        val result = hasPermission()
        // Copied and cleared before calling, so a callback that starts a new request begins a
        // fresh round instead of joining this one.
        val callbacks = ArrayList(waiting)
        waiting.clear()
        callbacks.forEach { it(result) }
    }

    /**
     * Asks for the permission unless it is granted: after the rationale dialog when the system
     * advises one (cancelling it answers false), else at once. Returns whether it is granted.
     */
    suspend fun request(): Boolean {
        // With alsoAccepted set, only those count: an empty alsoAccepted never grants. An empty
        // permissions list always does.
        if (hasPermission()) return true
        return suspendCancellableCoroutine { continuation ->
            val resume: (Boolean) -> Unit = { if (continuation.isActive) continuation.resume(it) }
            // Checked before adding: later callers join the prompt already open instead of opening
            // a second one.
            val first = waiting.isEmpty()
            waiting += resume
            // A cancelled caller is dropped from the list, but the prompt already started still
            // runs.
            continuation.invokeOnCancellation { waiting -= resume }
            if (!first) return@suspendCancellableCoroutine
            if (shouldShowRationale()) {
                AlertDialog.Builder(context())
                    .setTitle(config.title)
                    .setMessage(config.message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(config.permissions.toTypedArray()) }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
                    .setOnCancelListener { onResult() }
                    .show()
            } else {
                launcher.launch(config.permissions.toTypedArray())
            }
        }
    }

    suspend fun requestPermission(): Boolean = request()

    /**
     * As a condition, checking asks the user. isMetNow only checks.
     */
    override suspend fun isMet(): Boolean = request()

    override fun isMetNow(): Boolean = hasPermission()
}
