// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package com.google.android.gms.internal.measurement

/** A card's view delegate: its background drawable (b), its card (c) and the shadow padding setter (v). */
interface R1_2 {
    val b: Any?
    val c: Any?

    fun v(left: Int, top: Int, right: Int, bottom: Int)
}
