package app.result

/** State of a content load as app.render.contentOf reads it: idle, or pending, done or failed with the content known so far. */
sealed class LoadState {
    class Pending(@JvmField val content: Any?) : LoadState()
    class Success(@JvmField val content: Any?) : LoadState()
    class Failure(@JvmField val content: Any?) : LoadState()
    /**
     * Idle is a single object with no content. The other cases carry nullable content.
     */
    object Idle : LoadState()
}
