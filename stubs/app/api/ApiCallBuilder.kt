// Stand-in: an R8-merged SDK internal that app/render/ByteFormatter.kt (a merged facade) names; only the
// members that file calls, so the facade compiles whole. Nothing in the jobs reaches these parts.
package app.api

class ApiCallBuilder {
    @JvmField var autoResolve: Boolean = false
    @JvmField var remoteCall: Any? = null
    @JvmField var methodKey: Int = 0

    fun build(): ApiCallBuilder = this
}
