// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.spec

object Checks {
    fun verify(spec: Any?) {
        requireNotNull(spec)
    }
}
