package app.input

/**
 * Returns whatever the input handler's delegate resolves, unchanged.
 */
internal class ResolveCoroutine(
    private val repository: InputHandler
) {
    suspend operator fun invoke() = repository.delegate.resolve()
}
