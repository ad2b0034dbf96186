/*
 * Forwards a URI to the input handler's delegate for handling.
 */
package app.input

import android.net.Uri

internal class HandleUriCoroutine(
    private val repository: InputHandler,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        repository.delegate.handleUri(uri)
    }
}
