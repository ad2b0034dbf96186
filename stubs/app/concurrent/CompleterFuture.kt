// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.concurrent

class CompleterFuture(@JvmField val completer: Completer) {
    @JvmField val delegate = Delegate()

    class Delegate {
        @JvmField var exception: Throwable? = null

        fun setException(error: Throwable): Boolean {
            exception = error
            return true
        }
    }
}
