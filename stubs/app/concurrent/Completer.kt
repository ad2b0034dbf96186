// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.concurrent

class Completer {
    @JvmField var cancellationFuture: CancellationFuture? = null
    @JvmField var future: CompleterFuture? = null
    @JvmField var tag: Any? = null
}
