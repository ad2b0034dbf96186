// Stand-in: an R8-merged SDK internal that app/core6/TypedHelper.kt (a merged class) names; only the
// members that file calls, so the class compiles whole. Nothing in the jobs reaches these parts.
package app.card

/** A rounded card's shadow insets: the corner's overlap is added when corners must not overlap content. */
object ShadowPadding {
    private val cos45 = Math.cos(Math.toRadians(45.0))

    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - cos45) * cornerRadius).toFloat() else maxShadowSize

    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - cos45) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}
