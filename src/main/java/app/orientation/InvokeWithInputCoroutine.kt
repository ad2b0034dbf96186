/*
 * Runs block with input only when input is non-null; otherwise it does nothing.
 */
package app.orientation

suspend fun <T> invokeWithInput(input: T?, block: suspend (T) -> Unit) {
    input?.let { block(it) }
}
