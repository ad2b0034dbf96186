/*
 * Forwards a URI and input event to the input handler's delegate.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

internal class HandleInputCoroutine(
    private val repository: InputHandler,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend operator fun invoke() {
        repository.delegate.handleInput(uri, event)
    }
}
